/*
 * Wraps TradingRecordBean items as data on a BaseBean; the type is ArrayList, so the setter
 * accepts no other List.
 */
package com.velnotix.internation.bean.home;

import com.velnotix.internation.base.BaseBean;

import java.util.ArrayList;

public class TradingRecordDataBean extends BaseBean {
    private ArrayList<TradingRecordBean> data;

    public ArrayList<TradingRecordBean> getData() {
        return data;
    }

    public void setData(ArrayList<TradingRecordBean> data) {
        this.data = data;
    }

}
