/*
 * Adds to BaseBean one SelectAgentListDean payload; getData returns null until setData stores one.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

public class SelectDataBean extends BaseBean {
    private SelectAgentListDean data;

    public SelectAgentListDean getData() {
        return data;
    }

    public void setData(SelectAgentListDean data) {
        this.data = data;
    }
}
