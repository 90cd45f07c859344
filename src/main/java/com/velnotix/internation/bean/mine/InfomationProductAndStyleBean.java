/*
 * Groups six text fields describing a product and its style; like MyGroupBean and
 * RebateConfigBean, it is neither Serializable nor a BaseBean subclass.
 */
package com.velnotix.internation.bean.mine;

/**
 * 产品基本信息
 */
public class InfomationProductAndStyleBean {

    /**
     * All six fields start null, and each setter stores its argument unchanged, so null or empty
     * text passes straight through to the getters.
     */
    private String productAndStyleTitle;
    private String productStylesContent;
    private String productRole;
    /**
     * Income distribution, risk and expected revenue are kept as text, so no arithmetic or format
     * check happens on them here.
     */
    private String productIncomeDistribution;
    private String productTakeRisk;
    private String productExpectedTotalRevenue;

    public String getProductAndStyleTitle() {
        return productAndStyleTitle;
    }

    public void setProductAndStyleTitle(String productAndStyleTitle) {
        this.productAndStyleTitle = productAndStyleTitle;
    }

    public String getProductStylesContent() {
        return productStylesContent;
    }

    public void setProductStylesContent(String productStylesContent) {
        this.productStylesContent = productStylesContent;
    }

    public String getProductRole() {
        return productRole;
    }

    public void setProductRole(String productRole) {
        this.productRole = productRole;
    }

    public String getProductIncomeDistribution() {
        return productIncomeDistribution;
    }

    public void setProductIncomeDistribution(String productIncomeDistribution) {
        this.productIncomeDistribution = productIncomeDistribution;
    }

    public String getProductTakeRisk() {
        return productTakeRisk;
    }

    public void setProductTakeRisk(String productTakeRisk) {
        this.productTakeRisk = productTakeRisk;
    }

    /**
     * Returns the revenue text as set; no total is computed from the other fields.
     */
    public String getProductExpectedTotalRevenue() {
        return productExpectedTotalRevenue;
    }

    public void setProductExpectedTotalRevenue(String productExpectedTotalRevenue) {
        this.productExpectedTotalRevenue = productExpectedTotalRevenue;
    }

}
