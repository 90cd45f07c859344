/*
 * Adds to BaseBean one RebateConfigBean payload; getData returns null until setData stores one.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

public class RebateConfigDataBean extends BaseBean {
    private RebateConfigBean data;

    public RebateConfigBean getData() {
        return data;
    }

    public void setData(RebateConfigBean data) {
        this.data = data;
    }
}
