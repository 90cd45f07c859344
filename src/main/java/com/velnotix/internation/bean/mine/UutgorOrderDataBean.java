/*
 * Adds to BaseBean one UutgorOrderBean payload; getData returns null until setData stores one.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

public class UutgorOrderDataBean extends BaseBean {
    private UutgorOrderBean data;

    public UutgorOrderBean getData() {
        return data;
    }

    public void setData(UutgorOrderBean data) {
        this.data = data;
    }
}
