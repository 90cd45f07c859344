/*
 * Carries three int values named Forex, Indexes and CFD, each 0 until set; RebateConfigBean nests
 * one of these as its rebateConfig.
 */
package com.velnotix.internation.bean.mine;

import java.io.Serializable;

public class CenterReportBean implements Serializable {
    private int Forex;
    private int Indexes;
    private int CFD;

    public int getForex() {
        return Forex;
    }

    public void setForex(int forex) {
        Forex = forex;
    }

    public int getIndexes() {
        return Indexes;
    }

    public void setIndexes(int indexes) {
        Indexes = indexes;
    }

    public int getCFD() {
        return CFD;
    }

    /**
     * Needs this. because the parameter has the field's exact name, unlike the other two setters.
     */
    public void setCFD(int CFD) {
        this.CFD = CFD;
    }

}
