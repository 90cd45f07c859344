/*
 * Collects the fourteen String fields of a sign-up one setter call at a time. Each field stays
 * null until its setter runs, and no setter checks, trims or rejects its argument, so empty or
 * null input is stored as given. It is Serializable and holds only Strings, so a filled instance
 * can go whole into a Bundle or Intent extra.
 */
package com.velnotix.internation.bean.mine;

import java.io.Serializable;

/**
 * The real-name and bank details a new user fills in, handed from screen to screen.
 */
public class RegsterBean implements Serializable {

    /**
     * Each field keeps its text exactly as passed in, and a later call to the same setter
     * overwrites the earlier value.
     */
    private String realName;
    private String idCard;
    private String cardType;
    private String country;
    private String idcardImg;
    private String idcardImgBack;
    private String recommendedPersonPhone;
    private String bank;
    private String bankch;
    private String bankNum;
    private String bankcardOwner;
    /**
     * bankImg and bankImgBack, like the two idcard image fields, are independent Strings; setting
     * one leaves the other null.
     */
    private String bankImg;
    private String bankImgBack;
    private String mobile;

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setCardType(String cardType) {
        this.cardType = cardType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setIdcardImg(String idcardImg) {
        this.idcardImg = idcardImg;
    }

    public void setIdcardImgBack(String idcardImgBack) {
        this.idcardImgBack = idcardImgBack;
    }

    public void setRecommendedPersonPhone(String recommendedPersonPhone) {
        this.recommendedPersonPhone = recommendedPersonPhone;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBankch(String bankch) {
        this.bankch = bankch;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public void setBankcardOwner(String bankcardOwner) {
        this.bankcardOwner = bankcardOwner;
    }

    public void setBankImg(String bankImg) {
        this.bankImg = bankImg;
    }

    public void setBankImgBack(String bankImgBack) {
        this.bankImgBack = bankImgBack;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
