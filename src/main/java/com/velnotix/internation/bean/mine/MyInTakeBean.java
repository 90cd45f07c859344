/*
 * Row of the user's own partnerships. It has StrategyBean's partnership fields but not the follow
 * and join fields, and it keeps amounts and rates as text. It has no setters, so rows cannot be
 * changed after parsing.
 */
package com.velnotix.internation.bean.mine;

/**
 * A partnership the user joined.
 */
public class MyInTakeBean {

    private int id;
    private String title;
    private String platformName;
    private String rate;
    private String topRisk;
    private String capital;
    private String targetCapital;
    private int isInvestment;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getRate() {
        return rate;
    }

    public String getTopRisk() {
        return topRisk;
    }

    public String getCapital() {
        return capital;
    }

    public String getTargetCapital() {
        return targetCapital;
    }

    public int getIsInvestment() {
        return isInvestment;
    }
}
