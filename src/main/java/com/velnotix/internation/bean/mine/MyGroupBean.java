/*
 * Holds group totals for three tiers, diamond, ordinary and platinum, each with a total and an
 * income, plus an overall income and myId, all as String.
 */
package com.velnotix.internation.bean.mine;

public class MyGroupBean {
    private String myId;
    /**
     * Every total is text, so sums or comparisons need parsing by the caller; a value like "" or
     * "n/a" is stored without complaint.
     */
    private String totalDiamond;
    private String totalDiamondIncome;
    /**
     * totalIncome is set on its own; nothing keeps it equal to the three tier incomes added
     * together, so tier incomes of 10, 20 and 30 beside a stored total of 50 stay as they are.
     */
    private String totalIncome;
    private String totalOrdinary;
    private String totalOrdinaryIncome;
    private String totalPlatinum;
    private String totalPlatinumIncome;

    public String getMyId() {
        return myId;
    }

    public void setMyId(String myId) {
        this.myId = myId;
    }

    public String getTotalDiamond() {
        return totalDiamond;
    }

    public void setTotalDiamond(String totalDiamond) {
        this.totalDiamond = totalDiamond;
    }

    public String getTotalDiamondIncome() {
        return totalDiamondIncome;
    }

    public void setTotalDiamondIncome(String totalDiamondIncome) {
        this.totalDiamondIncome = totalDiamondIncome;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    public String getTotalOrdinary() {
        return totalOrdinary;
    }

    public void setTotalOrdinary(String totalOrdinary) {
        this.totalOrdinary = totalOrdinary;
    }

    public String getTotalOrdinaryIncome() {
        return totalOrdinaryIncome;
    }

    public void setTotalOrdinaryIncome(String totalOrdinaryIncome) {
        this.totalOrdinaryIncome = totalOrdinaryIncome;
    }

    public String getTotalPlatinum() {
        return totalPlatinum;
    }

    public void setTotalPlatinum(String totalPlatinum) {
        this.totalPlatinum = totalPlatinum;
    }

    public String getTotalPlatinumIncome() {
        return totalPlatinumIncome;
    }

    public void setTotalPlatinumIncome(String totalPlatinumIncome) {
        this.totalPlatinumIncome = totalPlatinumIncome;
    }
}
