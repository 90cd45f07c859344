/*
 * Adds to BaseBean one MyBillListBean payload; getData returns null until setData is called.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

public class MyBillDataBean extends BaseBean {
    private MyBillListBean data;

    public MyBillListBean getData() {
        return data;
    }

    public void setData(MyBillListBean data) {
        this.data = data;
    }
}
