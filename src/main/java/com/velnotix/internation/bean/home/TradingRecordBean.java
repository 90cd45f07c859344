/*
 * Holds one trade entry: symbol, command, volume, open and close prices, profit, and open and
 * close times. The upper-case field names pair with accessor names such as getSYMBOL, so renaming
 * a field or accessor changes any name-based mapping or serialization. Every value but volume
 * stays a raw String.
 */
package com.velnotix.internation.bean.home;

import java.io.Serializable;

public class TradingRecordBean implements Serializable {
    private String SYMBOL;
    private String CMD;
    /**
     * The only numeric field; it reads 0 until setVOLUME is called.
     */
    private int VOLUME;
    /**
     * Prices and profit are text, so any sum or comparison of profit needs parsing first.
     */
    private String OPEN_PRICE;
    private String CLOSE_PRICE;
    private String PROFIT;
    private String OPEN_TIME;
    private String CLOSE_TIME;

    public String getSYMBOL() {
        return SYMBOL;
    }

    public void setSYMBOL(String SYMBOL) {
        this.SYMBOL = SYMBOL;
    }

    public String getCMD() {
        return CMD;
    }

    public void setCMD(String CMD) {
        this.CMD = CMD;
    }

    public int getVOLUME() {
        return VOLUME;
    }

    public void setVOLUME(int VOLUME) {
        this.VOLUME = VOLUME;
    }

    public String getOPEN_PRICE() {
        return OPEN_PRICE;
    }

    public void setOPEN_PRICE(String OPEN_PRICE) {
        this.OPEN_PRICE = OPEN_PRICE;
    }

    public String getCLOSE_PRICE() {
        return CLOSE_PRICE;
    }

    public void setCLOSE_PRICE(String CLOSE_PRICE) {
        this.CLOSE_PRICE = CLOSE_PRICE;
    }

    public String getPROFIT() {
        return PROFIT;
    }

    public void setPROFIT(String PROFIT) {
        this.PROFIT = PROFIT;
    }

    public String getOPEN_TIME() {
        return OPEN_TIME;
    }

    public void setOPEN_TIME(String OPEN_TIME) {
        this.OPEN_TIME = OPEN_TIME;
    }

    public String getCLOSE_TIME() {
        return CLOSE_TIME;
    }

    public void setCLOSE_TIME(String CLOSE_TIME) {
        this.CLOSE_TIME = CLOSE_TIME;
    }
}
