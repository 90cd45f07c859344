package com.velnotix.internation.bean.mine;

/**
 * A bill line; outin "in" is money received, "out" money paid.
 */
public class MyBillBean {

    private String subject;
    private String money;
    private String createTime;
    /**
     * Compared as text: "in" means received and "out" means paid. money stays as the server's
     * text.
     */
    private String outin;

    public String getSubject() {
        return subject;
    }

    public String getMoney() {
        return money;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getOutin() {
        return outin;
    }
}
