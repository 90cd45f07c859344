package com.velnotix.internation.bean.home;

/**
 * A customer service contact and its QQ number.
 */
public class ContactServiceBean {

    private String nickName;
    /**
     * The number is kept as text, so leading zeros and long numbers survive.
     */
    private String qqNum;

    public String getNickName() {
        return nickName;
    }

    public String getQqNum() {
        return qqNum;
    }
}
