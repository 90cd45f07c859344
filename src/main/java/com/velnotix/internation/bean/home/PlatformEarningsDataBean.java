/*
 * Wraps one PlatformListBean as the data property of a BaseBean; the field stays null until set.
 */
package com.velnotix.internation.bean.home;

import com.velnotix.internation.base.BaseBean;

public class PlatformEarningsDataBean extends BaseBean {
    private PlatformListBean data;

    public PlatformListBean getData() {
        return data;
    }

    public void setData(PlatformListBean data) {
        this.data = data;
    }

}
