package com.velnotix.internation.bean.video;

/**
 * The reply data of a video list call whose data the app does not read.
 */
public class VideoListBean {
}
