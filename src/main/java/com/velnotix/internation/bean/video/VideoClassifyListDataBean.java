/*
 * Extends BaseBean with a data list of VideoClassifyListBean; the getter hands back the stored
 * list itself, so edits to it persist.
 */
package com.velnotix.internation.bean.video;

import com.velnotix.internation.base.BaseBean;

import java.util.ArrayList;

/**
 * 功能:视频分类列表
 */

public class VideoClassifyListDataBean extends BaseBean {
    private ArrayList<VideoClassifyListBean> data;

    public ArrayList<VideoClassifyListBean> getData() {
        return data;
    }

    public void setData(ArrayList<VideoClassifyListBean> data) {
        this.data = data;
    }
}
