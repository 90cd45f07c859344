/*
 * Keeps a single cached user record and reads the account record through the application's shared
 * DAO session. setUserInfo clears the user table before inserting, and both getters load rows by
 * fixed literal keys rather than by any caller-supplied id.
 */
package com.velnotix.internation.utils;

import com.velnotix.internation.application.MyApplication;
import com.velnotix.internation.bean.mine.AccountPriceBean;
import com.velnotix.internation.bean.mine.UserInfoBean;

public class CacheUserInfoUtils {

    public static void setUserInfo(UserInfoBean infoBean) {
        // 删除再存储
        MyApplication.getDaoSession().getUserInfoBeanDao().deleteAll();
        // The table is cleared even when infoBean is null, so passing null leaves the cache empty.
        if (infoBean != null) {
            MyApplication.getDaoSession().getUserInfoBeanDao().insert(infoBean);
        }

    }

    public static UserInfoBean getUserInfo() {
        // Looks up the literal key "userId", so it returns a row only when the inserted bean's key
        // is exactly that string.
        return MyApplication.getDaoSession().getUserInfoBeanDao().load("userId");
    }

    public static AccountPriceBean getAccountPrice() {
        return MyApplication.getDaoSession().getAccountPriceBeanDao().load("accountPriceId");
    }
}
