package com.velnotix.internation.bean.home;

import com.velnotix.internation.base.BaseBean;

/**
 * Response wrapper that carries a single StrategyDetailsBean as its data.
 */
public class StrategyDetailsDataBean extends BaseBean {
    private StrategyDetailsBean data;

    public StrategyDetailsBean getData() {
        return data;
    }

    public void setData(StrategyDetailsBean data) {
        this.data = data;
    }
}
