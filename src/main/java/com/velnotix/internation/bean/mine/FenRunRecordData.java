/*
 * Adds to BaseBean a list of FenRunRecordBean entries; getData returns that same list object, not
 * a copy, or null before setData.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

import java.util.ArrayList;

public class FenRunRecordData extends BaseBean {
    private ArrayList<FenRunRecordBean> data;
    public ArrayList<FenRunRecordBean> getData() {
        return data;
    }

    public void setData(ArrayList<FenRunRecordBean> data) {
        this.data = data;
    }


}
