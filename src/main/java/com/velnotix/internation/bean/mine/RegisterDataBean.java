package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

/**
 * Reply to a request for an SMS code: data is the messageId that goes back with the code.
 */
public class RegisterDataBean extends BaseBean {

    /**
     * Stays null if the reply has no data field, so check before sending the code.
     */
    private String data;

    public String getData() {
        return data;
    }
}
