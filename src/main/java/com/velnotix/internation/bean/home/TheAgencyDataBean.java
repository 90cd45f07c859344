package com.velnotix.internation.bean.home;

import com.velnotix.internation.base.BaseBean;

/**
 * Reply carrying the agent's total earnings as a number in text.
 */
public class TheAgencyDataBean extends BaseBean {

    /**
     * The earnings are kept as the server's text; a caller doing arithmetic must parse them first.
     */
    private String data;

    public String getData() {
        return data;
    }
}
