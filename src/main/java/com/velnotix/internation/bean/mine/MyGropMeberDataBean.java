/*
 * Adds to BaseBean one MyGroupMemberListBean payload; getData returns null until setData stores
 * one.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

public class MyGropMeberDataBean extends BaseBean {
    private MyGroupMemberListBean data;

    public MyGroupMemberListBean getData() {
        return data;
    }

    public void setData(MyGroupMemberListBean data) {
        this.data = data;
    }
}
