/*
 * Adds to BaseBean one RoleBean payload; getData returns null until setData is called.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

public class RoleDataBean extends BaseBean {
    private RoleBean data;

    public RoleBean getData() {
        return data;
    }

    public void setData(RoleBean data) {
        this.data = data;
    }
}
