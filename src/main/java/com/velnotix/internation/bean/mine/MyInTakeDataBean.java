/*
 * Adds to BaseBean one MyInTakeListBean payload; getData returns null until setData stores one.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

public class MyInTakeDataBean extends BaseBean {
    private MyInTakeListBean data;

    public MyInTakeListBean getData() {
        return data;
    }

    public void setData(MyInTakeListBean data) {
        this.data = data;
    }
}
