/*
 * Adds to BaseBean a list of MemberPayBean entries; getData hands back that same list, so edits to
 * it change this object too.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

import java.util.List;

public class MemberPayDataBeanBean extends BaseBean {
    private List<MemberPayBean> data;

    public List<MemberPayBean> getData() {
        return data;
    }

    public void setData(List<MemberPayBean> data) {
        this.data = data;
    }

}
