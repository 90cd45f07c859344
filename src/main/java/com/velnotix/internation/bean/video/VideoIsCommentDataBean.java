/*
 * Extends BaseBean with a public boolean data flag, false until set, that can also be read through
 * isData.
 */
package com.velnotix.internation.bean.video;

import com.velnotix.internation.base.BaseBean;

public class VideoIsCommentDataBean extends BaseBean {

    public boolean data;

    public boolean isData() {
        return data;
    }

    public void setData(boolean data) {
        this.data = data;
    }
}
