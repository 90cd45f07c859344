/*
 * Holds an id string and six float totals as one Java-serializable value. Callers either use the
 * no-argument constructor and fill it through setters, or pass every value at once to the full
 * constructor.
 */
package com.velnotix.internation.bean.mine;

import java.io.Serializable;

public class AccountPriceBean implements Serializable {
    /**
     * Keeps this literal default only for objects made by the no-argument constructor; the full
     * constructor replaces it with whatever is passed, null included.
     */
    private String id = "accountPriceId";
    /**
     * All six totals are float, so large sums lose precision: 16777217f is stored as 16777216, and
     * 0.1 has no exact float value. Each total reads 0.0 until set.
     */
    private float totalInvest;
    private float totalTactics;
    private float totalPlatform;
    private float totalProfit;
    private float totalDeposit;
    private float totalBalance;

    public AccountPriceBean() {
    }

    /**
     * Arguments are assigned in the same order as the field declarations, so swapping two float
     * arguments compiles but puts totals in the wrong fields.
     */
    public AccountPriceBean(String id, float totalInvest, float totalTactics, float totalPlatform, float totalProfit, float totalDeposit, float totalBalance) {
        this.id = id;
        this.totalInvest = totalInvest;
        this.totalTactics = totalTactics;
        this.totalPlatform = totalPlatform;
        this.totalProfit = totalProfit;
        this.totalDeposit = totalDeposit;
        this.totalBalance = totalBalance;
    }

    public float getTotalPlatform() {
        return totalPlatform;
    }

    public void setTotalPlatform(float totalPlatform) {
        this.totalPlatform = totalPlatform;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public float getTotalInvest() {
        return totalInvest;
    }

    public void setTotalInvest(float totalInvest) {
        this.totalInvest = totalInvest;
    }

    public float getTotalTactics() {
        return totalTactics;
    }

    public void setTotalTactics(float totalTactics) {
        this.totalTactics = totalTactics;
    }

    public float getTotalProfit() {
        return totalProfit;
    }

    public void setTotalProfit(float totalProfit) {
        this.totalProfit = totalProfit;
    }

    public float getTotalDeposit() {
        return totalDeposit;
    }

    public void setTotalDeposit(float totalDeposit) {
        this.totalDeposit = totalDeposit;
    }

    public float getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(float totalBalance) {
        this.totalBalance = totalBalance;
    }
}
