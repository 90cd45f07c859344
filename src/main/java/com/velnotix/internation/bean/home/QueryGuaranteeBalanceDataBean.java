/*
 * Wraps one QueryGuaranteeBalanBean as the data property of a BaseBean; null until setData is
 * called.
 */
package com.velnotix.internation.bean.home;

import com.velnotix.internation.base.BaseBean;

public class QueryGuaranteeBalanceDataBean extends BaseBean {

    private QueryGuaranteeBalanBean data;

    public QueryGuaranteeBalanBean getData() {
        return data;
    }

    public void setData(QueryGuaranteeBalanBean data) {
        this.data = data;
    }

}
