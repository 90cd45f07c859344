package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

/**
 * Reply telling whether the user is an agent ("1").
 */
public class IsAgentBeanDate extends BaseBean {

    /**
     * This is text, so compare it with "1".equals. Any other value, including null, means not an
     * agent.
     */
    private String data;

    public String getData() {
        return data;
    }
}
