/*
 * Holds one platform as parsed from a server list. setFlag and setIsUsed are its only setters, so
 * follow and join state are the only fields a screen can change after parsing.
 */
package com.velnotix.internation.bean.home;

/**
 * A trading platform row: flag "1" when followed; isUsed 0 not joined, 2 waiting for audit, 1 active.
 */
public class PlatformBean {

    private int id;
    private int platformId;
    private String platformSn;
    private String name;
    private String descx;
    private int day;
    /**
     * Stored as text, so compare it with "1" and not with the number 1.
     */
    private String flag;
    private int isUsed;
    private String investMoney;
    private String shareMoney;

    public int getId() {
        return id;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getPlatformSn() {
        return platformSn;
    }

    public String getName() {
        return name;
    }

    public String getDescx() {
        return descx;
    }

    public int getDay() {
        return day;
    }

    public String getFlag() {
        return flag;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public String getInvestMoney() {
        return investMoney;
    }

    public String getShareMoney() {
        return shareMoney;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }
}
