/*
 * Wraps one UserByIdBean as the data property of a BaseBean; null until setData runs.
 */
package com.velnotix.internation.bean.home;

import com.velnotix.internation.base.BaseBean;

public class UserByIdDataBean extends BaseBean {
    private UserByIdBean data;

    public UserByIdBean getData() {
        return data;
    }

    public void setData(UserByIdBean data) {
        this.data = data;
    }

}
