/*
 * Adds to BaseBean one PaymentBean payload; getData returns null until setData is called.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

public class PaymentDataBean extends BaseBean {
    private PaymentBean data;

    public PaymentBean getData() {
        return data;
    }

    public void setData(PaymentBean data) {
        this.data = data;
    }
}
