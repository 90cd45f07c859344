package com.velnotix.internation.bean.mine;

/**
 * A member of the user's team: the same shape as UserInfoBean.
 */
public class MyGroupMemberBean extends UserInfoBean {
}
