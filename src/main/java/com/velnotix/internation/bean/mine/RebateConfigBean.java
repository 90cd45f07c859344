/*
 * Pairs a CenterReportBean under rebateConfig with two int counts, agentNum and memberNum, which
 * read 0 until set.
 */
package com.velnotix.internation.bean.mine;

public class RebateConfigBean {
    private CenterReportBean rebateConfig;
    private int agentNum;
    private int memberNum;

    /**
     * Returns null until setRebateConfig is called; the stored object is shared with the caller,
     * not copied.
     */
    public CenterReportBean getRebateConfig() {
        return rebateConfig;
    }

    public void setRebateConfig(CenterReportBean rebateConfig) {
        this.rebateConfig = rebateConfig;
    }

    public int getAgentNum() {
        return agentNum;
    }

    public void setAgentNum(int agentNum) {
        this.agentNum = agentNum;
    }

    public int getMemberNum() {
        return memberNum;
    }

    public void setMemberNum(int memberNum) {
        this.memberNum = memberNum;
    }
}
