/*
 * Date and amount are kept as the server's text; neither is parsed here.
 */
package com.velnotix.internation.bean.mine;

/**
 * One commission (分润) payment.
 */
public class FenRunRecordBean {

    private String date;
    private String money;

    public String getDate() {
        return date;
    }

    public String getMoney() {
        return money;
    }
}
