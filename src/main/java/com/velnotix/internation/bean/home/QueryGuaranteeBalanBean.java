/*
 * Holds four related values as Strings: a tactics ID, a platform serial, a tactics amount and a
 * guarantee amount. Nothing is parsed or checked, and every field is null until its setter runs.
 */
package com.velnotix.internation.bean.home;

import java.io.Serializable;

public class QueryGuaranteeBalanBean implements Serializable {
    private String tacticsId;
    private String platformSn;
    private String tacticsMoney;
    private String guaranteeMoney;

    public String getTacticsId() {
        return tacticsId;
    }

    public void setTacticsId(String tacticsId) {
        this.tacticsId = tacticsId;
    }

    public String getPlatformSn() {
        return platformSn;
    }

    public void setPlatformSn(String platformSn) {
        this.platformSn = platformSn;
    }

    /**
     * Amounts are kept as text, so callers must parse them before any arithmetic or comparison.
     */
    public String getTacticsMoney() {
        return tacticsMoney;
    }

    public void setTacticsMoney(String tacticsMoney) {
        this.tacticsMoney = tacticsMoney;
    }

    public String getGuaranteeMoney() {
        return guaranteeMoney;
    }

    public void setGuaranteeMoney(String guaranteeMoney) {
        this.guaranteeMoney = guaranteeMoney;
    }
}
