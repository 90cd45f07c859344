/*
 * Adds to BaseBean one VersionUpdateBean payload; getData returns null until setData stores one.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

public class VersionUpdateDataBean extends BaseBean {
    private VersionUpdateBean data;

    public VersionUpdateBean getData() {
        return data;
    }

    public void setData(VersionUpdateBean data) {
        this.data = data;
    }
}
