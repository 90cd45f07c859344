/*
 * Adds to BaseBean one InTakeProductBean payload; getData returns null until setData stores a
 * record.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

public class InTakeProductDataBean extends BaseBean {

    private InTakeProductBean data;

    public InTakeProductBean getData() {
        return data;
    }

    public void setData(InTakeProductBean data) {
        this.data = data;
    }
}
