package com.velnotix.internation.bean.video;

/**
 * A video's like count and whether the user liked it.
 */
public class VideoSpecificBean {

    /**
     * videoCount is the like count; it is 0 when absent.
     */
    private int videoCount;
    private boolean isThumb;

    public int getVideoCount() {
        return videoCount;
    }

    public boolean isIsThumb() {
        return isThumb;
    }
}
