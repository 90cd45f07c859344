/*
 * Adds to BaseBean one AccountPriceBean payload, which getData returns as null until setData
 * stores one.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

public class AccountPriceDataBean extends BaseBean {
    private AccountPriceBean data;

    public AccountPriceBean getData() {
        return data;
    }

    public void setData(AccountPriceBean data) {
        this.data = data;
    }

}
