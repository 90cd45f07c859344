package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

/**
 * Reply carrying the signed-in user's profile.
 */
public class UserDataBean extends BaseBean {

    /**
     * Null when the reply has no profile, so check before caching it.
     */
    private UserInfoBean data;

    public UserInfoBean getData() {
        return data;
    }
}
