/*
 * Wraps ContactServiceBean items as data on a BaseBean; the type is ArrayList, so the setter
 * accepts no other List.
 */
package com.velnotix.internation.bean.home;

import com.velnotix.internation.base.BaseBean;

import java.util.ArrayList;

public class ContactServiceDataBean extends BaseBean {
    private ArrayList<ContactServiceBean> data;

    public ArrayList<ContactServiceBean> getData() {
        return data;
    }

    public void setData(ArrayList<ContactServiceBean> data) {
        this.data = data;
    }

}
