/*
 * Carries one strategy record as plain serializable fields: identifiers, name, rate bounds, trader
 * text, risk, status, timestamps, an HTML body and a position. All fields but position and isUsed
 * are Strings, kept exactly as given, with no parsing or checks. The no-argument constructor
 * leaves them unset, while the long constructor fills every field in one call. No serialVersionUID
 * is declared, so Java derives one from the class shape, and adding or renaming fields stops older
 * serialized copies from loading.
 */
package com.velnotix.internation.bean.home;

import java.io.Serializable;

public class StrategyDetailsBean implements Serializable {


    /**
     * Holds "StrategyDetails" only for objects built with the no-argument constructor; the full
     * constructor replaces it with its first argument, even null.
     */
    private String strategyDetailsId = "StrategyDetails";
    /**
     * 自增ID
     */
    private String id;

    private String guaranteeRecord;

    /**
     * Raw markup text; nothing here escapes or validates it before a caller renders it.
     */
    private String htmlContent;

    /**
     * An int, so it reads 0 until the setter or the full constructor assigns it.
     */
    private int position;
    /**
     * 策略KEY
     */
    private String tacticsSn;
    /**
     * 平台ID
     */
    private String platformId;
    /**
     * 策略名称
     */
    private String name;
    /**
     * 最低跟单金额
     */
    private String minRate;
    /**
     * 最高跟单金额
     */
    private String maxRate;
    /**
     * 策略简介
     */
    private String introduction;
    /**
     * 交易员
     */
    private String trader;
    /**
     * 交易员介绍
     */
    private String traderRecord;
    /**
     * 风险要求
     */
    private String topRisk;
    /**
     * 是否开放
     */
    private String status;
    /**
     * 创建时间
     */
    private String createTime;
    /**
     * 修改时间
     */
    private String updateTime;

    private String day;

    /**
     * An int flag that reads 0 when the object comes from the no-argument constructor and is never
     * set.
     */
    private int isUsed;

    /**
     * These three are stored apart from tacticsSn and platformId; no code here keeps any pair in
     * step.
     */
    private String tacticsId;
    private String platId;
    private String platformSn;

    /**
     * Leaves all Strings null, position and isUsed at 0, and strategyDetailsId at its initializer.
     */
    public StrategyDetailsBean() {

    }

    /**
     * Takes 22 arguments whose order differs from the field order: position, guaranteeRecord and
     * htmlContent come last, after platformSn. The first fifteen are all Strings, so swapped
     * arguments still compile; check the order against this list whenever a call site is edited.
     */
    public StrategyDetailsBean(String strategyDetailsId, String id, String tacticsSn, String platformId,
                               String name, String minRate, String maxRate, String introduction,
                               String trader, String traderRecord, String topRisk,
                               String status, String createTime, String updateTime, String day,
                               int isUsed, String tacticsId, String platId, String platformSn,
                               int position, String guaranteeRecord, String htmlContent) {

        this.strategyDetailsId = strategyDetailsId;
        this.id = id;
        this.tacticsSn = tacticsSn;
        this.platformId = platformId;
        this.name = name;
        this.minRate = minRate;
        this.maxRate = maxRate;
        this.introduction = introduction;
        this.trader = trader;
        this.traderRecord = traderRecord;
        this.topRisk = topRisk;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.day = day;
        this.isUsed = isUsed;
        this.tacticsId = tacticsId;
        this.platId = platId;
        this.platformSn = platformSn;
        this.position = position;
        this.guaranteeRecord = guaranteeRecord;
        this.htmlContent = htmlContent;
    }

    public String getGuaranteeRecord() {
        return guaranteeRecord;
    }

    public void setGuaranteeRecord(String guaranteeRecord) {
        this.guaranteeRecord = guaranteeRecord;
    }

    public String getHtmlContent() {
        return htmlContent;
    }

    public void setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getPlatformSn() {
        return platformSn;
    }

    public void setPlatformSn(String platformSn) {
        this.platformSn = platformSn;
    }

    public String getTacticsId() {
        return tacticsId;
    }

    public void setTacticsId(String tacticsId) {
        this.tacticsId = tacticsId;
    }

    public String getPlatId() {
        return platId;
    }

    public void setPlatId(String platId) {
        this.platId = platId;
    }

    public int getIsUsed() {
        return isUsed;
    }

    public void setIsUsed(int isUsed) {
        this.isUsed = isUsed;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTacticsSn() {
        return tacticsSn;
    }

    public void setTacticsSn(String tacticsSn) {
        this.tacticsSn = tacticsSn;
    }

    public String getPlatformId() {
        return platformId;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * minRate and maxRate are text, and no code enforces minRate <= maxRate; compared as Strings,
     * "9" sorts after "10", so parse both to numbers first.
     */
    public String getMinRate() {
        return minRate;
    }

    public void setMinRate(String minRate) {
        this.minRate = minRate;
    }

    public String getMaxRate() {
        return maxRate;
    }

    public void setMaxRate(String maxRate) {
        this.maxRate = maxRate;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getTrader() {
        return trader;
    }

    public void setTrader(String trader) {
        this.trader = trader;
    }

    public String getTraderRecord() {
        return traderRecord;
    }

    public void setTraderRecord(String traderRecord) {
        this.traderRecord = traderRecord;
    }

    public String getTopRisk() {
        return topRisk;
    }

    public void setTopRisk(String topRisk) {
        this.topRisk = topRisk;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    /**
     * Returns the initializer value unless the full constructor or setter changed it.
     */
    public String getStrategyDetailsId() {
        return strategyDetailsId;
    }

    public void setStrategyDetailsId(String strategyDetailsId) {
        this.strategyDetailsId = strategyDetailsId;
    }





}
