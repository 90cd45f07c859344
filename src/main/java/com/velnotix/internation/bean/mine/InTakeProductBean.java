/*
 * Holds one product record as a Java-serializable value: ids, counts and flags as int, and rates,
 * capitals, risks and times as String. Each field has a plain getter and setter with no checks or
 * conversion, so any text, null or int is kept unchanged, and InTakeProductDataBean carries one
 * such record.
 */
package com.velnotix.internation.bean.mine;

import java.io.Serializable;

public class InTakeProductBean implements Serializable {
    /**
     * Starts at 0, so a record never filled in cannot be told apart by id from one whose id really
     * is 0.
     */
    private int id;
    private int platformId;
    private String platformName;
    private String title;
    private String subTitle;
    /**
     * Rates are kept as text; nothing here parses them, so a value such as "12.5" or "12.5%" comes
     * back exactly as stored and the caller decides how to read it.
     */
    private String rate;
    private String topRisk;
    private int peopleNumber;
    private String summary;
    private String partnerRisk;
    private String partnerRate;

    /**
     * Initiator and partner each have their own risk and rate field; setting one side leaves the
     * other untouched.
     */
    private String initiatorRisk;
    private String initiatorRate;
    /**
     * The three time fields are plain strings, so no date parsing or ordering check happens;
     * planEndTime can hold a value earlier than planStartTime.
     */
    private String startTime;
    private String planStartTime;
    private String planEndTime;
    /**
     * The isOperate, isWindUp and isSetUp flags are int rather than boolean, so values other than
     * 0 and 1 are stored as given, and each reads 0 when never set.
     */
    private int isOperate;
    private int isWindUp;
    private String comments;
    private int isSetUp;
    private String platform;
    private String tactics;
    private String point;
    private String range;
    private int pilotUserId;
    /**
     * Stored as given text, with no format check.
     */
    private String pilotMobilePhone;
    private String pilotRate;
    private String initiateSuccess;
    private String createTime;
    private String updateTime;
    /**
     * No range check: any status set, negative ones included, is returned unchanged.
     */
    private int status;
    /**
     * Capital amounts are text, so comparing minTargetCapital, capital and targetCapital needs
     * parsing by the caller; nothing here keeps capital between the minimum and the target.
     */
    private String pilotEverageCapital;
    private String pilotHistoryCapital;
    private String investmentNumber;
    private String pilotPartnerRate;
    private String minTargetCapital;
    private String capital;
    private String targetCapital;
    private String pilotHistoryRate;
    /**
     * The two allot fields are separate from initiatorRate and partnerRate; setting one pair does
     * not update the other.
     */
    private String initiatorRateAllot;
    private String partnerRateAllot;

    /**
     * Accessors start with the last-declared fields and run backwards through the ten declared
     * after status, then follow declaration order from id; the order does not affect behaviour.
     */
    public String getPartnerRateAllot() {
        return partnerRateAllot;
    }

    public void setPartnerRateAllot(String partnerRateAllot) {
        this.partnerRateAllot = partnerRateAllot;
    }

    public String getInitiatorRateAllot() {
        return initiatorRateAllot;
    }

    public void setInitiatorRateAllot(String initiatorRateAllot) {
        this.initiatorRateAllot = initiatorRateAllot;
    }

    public String getPilotHistoryRate() {
        return pilotHistoryRate;
    }

    public void setPilotHistoryRate(String pilotHistoryRate) {
        this.pilotHistoryRate = pilotHistoryRate;
    }

    public String getTargetCapital() {
        return targetCapital;
    }

    /**
     * Accepts any string, including empty or non-numeric text, since nothing here converts it to a
     * number.
     */
    public void setTargetCapital(String targetCapital) {
        this.targetCapital = targetCapital;
    }

    public String getCapital() {
        return capital;
    }

    public void setCapital(String capital) {
        this.capital = capital;
    }

    public String getMinTargetCapital() {
        return minTargetCapital;
    }

    public void setMinTargetCapital(String minTargetCapital) {
        this.minTargetCapital = minTargetCapital;
    }

    public String getPilotPartnerRate() {
        return pilotPartnerRate;
    }

    public void setPilotPartnerRate(String pilotPartnerRate) {
        this.pilotPartnerRate = pilotPartnerRate;
    }


    public String getInvestmentNumber() {
        return investmentNumber;
    }

    public void setInvestmentNumber(String investmentNumber) {
        this.investmentNumber = investmentNumber;
    }

    public String getPilotHistoryCapital() {
        return pilotHistoryCapital;
    }

    public void setPilotHistoryCapital(String pilotHistoryCapital) {
        this.pilotHistoryCapital = pilotHistoryCapital;
    }

    public String getPilotEverageCapital() {
        return pilotEverageCapital;
    }

    public void setPilotEverageCapital(String pilotEverageCapital) {
        this.pilotEverageCapital = pilotEverageCapital;
    }

    public int getId() {
        return id;
    }

    /**
     * Takes any int, with no uniqueness or sign check.
     */
    public void setId(int id) {
        this.id = id;
    }

    public int getPlatformId() {
        return platformId;
    }

    public void setPlatformId(int platformId) {
        this.platformId = platformId;
    }

    public String getPlatformName() {
        return platformName;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getTopRisk() {
        return topRisk;
    }

    public void setTopRisk(String topRisk) {
        this.topRisk = topRisk;
    }

    public int getPeopleNumber() {
        return peopleNumber;
    }

    /**
     * Negative counts are accepted; nothing bounds peopleNumber.
     */
    public void setPeopleNumber(int peopleNumber) {
        this.peopleNumber = peopleNumber;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getPartnerRisk() {
        return partnerRisk;
    }

    public void setPartnerRisk(String partnerRisk) {
        this.partnerRisk = partnerRisk;
    }

    public String getPartnerRate() {
        return partnerRate;
    }

    public void setPartnerRate(String partnerRate) {
        this.partnerRate = partnerRate;
    }

    public String getInitiatorRisk() {
        return initiatorRisk;
    }

    public void setInitiatorRisk(String initiatorRisk) {
        this.initiatorRisk = initiatorRisk;
    }

    public String getInitiatorRate() {
        return initiatorRate;
    }

    public void setInitiatorRate(String initiatorRate) {
        this.initiatorRate = initiatorRate;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getPlanStartTime() {
        return planStartTime;
    }

    public void setPlanStartTime(String planStartTime) {
        this.planStartTime = planStartTime;
    }

    public String getPlanEndTime() {
        return planEndTime;
    }

    public void setPlanEndTime(String planEndTime) {
        this.planEndTime = planEndTime;
    }

    public int getIsOperate() {
        return isOperate;
    }

    public void setIsOperate(int isOperate) {
        this.isOperate = isOperate;
    }

    public int getIsWindUp() {
        return isWindUp;
    }

    public void setIsWindUp(int isWindUp) {
        this.isWindUp = isWindUp;
    }

    public String getComments() {
        return comments;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public int getIsSetUp() {
        return isSetUp;
    }

    public void setIsSetUp(int isSetUp) {
        this.isSetUp = isSetUp;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getTactics() {
        return tactics;
    }

    public void setTactics(String tactics) {
        this.tactics = tactics;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getRange() {
        return range;
    }

    public void setRange(String range) {
        this.range = range;
    }

    public int getPilotUserId() {
        return pilotUserId;
    }

    public void setPilotUserId(int pilotUserId) {
        this.pilotUserId = pilotUserId;
    }

    public String getPilotMobilePhone() {
        return pilotMobilePhone;
    }

    public void setPilotMobilePhone(String pilotMobilePhone) {
        this.pilotMobilePhone = pilotMobilePhone;
    }

    public String getPilotRate() {
        return pilotRate;
    }

    public void setPilotRate(String pilotRate) {
        this.pilotRate = pilotRate;
    }

    public String getInitiateSuccess() {
        return initiateSuccess;
    }

    /**
     * initiateSuccess is a String, not an int flag like isOperate, so its value is whatever text
     * is set.
     */
    public void setInitiateSuccess(String initiateSuccess) {
        this.initiateSuccess = initiateSuccess;
    }

    public String getCreateTime() {
        return createTime;
    }

    /**
     * createTime and updateTime change only through their setters; nothing in this class stamps
     * them automatically.
     */
    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }



}
