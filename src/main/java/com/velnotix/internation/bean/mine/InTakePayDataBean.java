package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

/**
 * Reply of the partnership payment screen's lookups: the user's amount in a partnership, or the
 * enabled pay types joined by commas.
 */
public class InTakePayDataBean extends BaseBean {

    /**
     * One field has two meanings, depending on the request: an amount, or comma-joined pay types
     * such as "a,b".
     */
    private String data;

    public String getData() {
        return data;
    }
}
