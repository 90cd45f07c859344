package com.velnotix.internation.bean.home;

import com.velnotix.internation.bean.mine.UserInfoBean;

/**
 * Another user's public profile (name and picture): the same shape as UserInfoBean.
 */
public class UserByIdBean extends UserInfoBean {
}
