/*
 * Parsed server row shared by the strategy and partnership lists; each list reads the fields it
 * needs. setFlag and setIsUsed are the only setters, so follow and join state are the only fields
 * a screen may change in place.
 */
package com.velnotix.internation.bean.home;

/**
 * A strategy row, or a partnership (入伙) row with title, rate and capital; flag 1 when followed.
 */
public class StrategyBean {

    private int id;
    private int tacticsId;
    private int platformId;
    private String platformSn;
    private String platformName;
    private String name;
    private String title;
    /**
     * Rates and capital amounts arrive as text and must be parsed before any arithmetic.
     */
    private String minRate;
    private String maxRate;
    private String rate;
    private int day;
    private String topRisk;
    private String capital;
    private String targetCapital;
    /**
     * Unlike PlatformBean.flag this is an int, so compare it with 1 and not with "1".
     */
    private int flag;
    private int isUsed;
    private int isInvestment;

    public int getId() {
        return id;
    }

    public int getTacticsId() {
        return tacticsId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getPlatformSn() {
        return platformSn;
    }

    public String getPlatformName() {
        return platformName;
    }

    public String getName() {
        return name;
    }

    public String getTitle() {
        return title;
    }

    public String getMinRate() {
        return minRate;
    }

    public String getMaxRate() {
        return maxRate;
    }

    public String getRate() {
        return rate;
    }

    public int getDay() {
        return day;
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

    public int getFlag() {
        return flag;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public int getIsInvestment() {
        return isInvestment;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }
}
