/*
 * Holds every profile field as a private value behind a getter and setter pair, so the object can
 * be filled from a reply and then changed field by field. It implements Serializable and every
 * field is a String or an int, so the whole profile serializes at once. The int fields default to
 * 0, so a reply that omits one cannot be told apart from one that sends 0.
 */
package com.velnotix.internation.bean.mine;

import java.io.Serializable;

/**
 * The signed-in user's profile (UserDataBean.data), cached in USER_INFO_BEAN under the fixed key
 * "userId", which the server never sends.
 */
public class UserInfoBean implements Serializable {

    /**
     * The initializer runs for every instance built through the constructor, so all such instances
     * share this key value unless setUserInfoId changes it.
     */
    private String userInfoId = "userId";
    /**
     * id is a separate int from userInfoId and is 0 until set.
     */
    private int id;
    private String nickName;
    private String realName;
    private String mobilePhone;
    private String email;
    private String addr;
    private String country;
    private String pic;
    private String bank;
    private String bankch;
    private String bankNum;
    private String bankcardOwner;
    /**
     * vipExpireTime keeps the raw text it was given; nothing here parses or compares it.
     */
    private String vipExpireTime;
    /**
     * sex through idcardIsA are plain ints with no range check; any value, negatives included, is
     * stored as given.
     */
    private int sex;
    private int cardType;
    private int role;
    private int memberLevel;
    private int bankIsA;
    private int idcardIsA;

    public String getUserInfoId() {
        return userInfoId;
    }

    /**
     * Changing this gives the instance a key different from the one every fresh instance starts
     * with.
     */
    public void setUserInfoId(String userInfoId) {
        this.userInfoId = userInfoId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getBank() {
        return bank;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public String getBankch() {
        return bankch;
    }

    public void setBankch(String bankch) {
        this.bankch = bankch;
    }

    public String getBankNum() {
        return bankNum;
    }

    public void setBankNum(String bankNum) {
        this.bankNum = bankNum;
    }

    public String getBankcardOwner() {
        return bankcardOwner;
    }

    public void setBankcardOwner(String bankcardOwner) {
        this.bankcardOwner = bankcardOwner;
    }

    public String getVipExpireTime() {
        return vipExpireTime;
    }

    public void setVipExpireTime(String vipExpireTime) {
        this.vipExpireTime = vipExpireTime;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getCardType() {
        return cardType;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getMemberLevel() {
        return memberLevel;
    }

    public void setMemberLevel(int memberLevel) {
        this.memberLevel = memberLevel;
    }

    public int getBankIsA() {
        return bankIsA;
    }

    public void setBankIsA(int bankIsA) {
        this.bankIsA = bankIsA;
    }

    public int getIdcardIsA() {
        return idcardIsA;
    }

    public void setIdcardIsA(int idcardIsA) {
        this.idcardIsA = idcardIsA;
    }

}
