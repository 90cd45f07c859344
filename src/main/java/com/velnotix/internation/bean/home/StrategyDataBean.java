/*
 * Wraps one StrategyListBean as the data property of a BaseBean; getData returns that object
 * itself.
 */
package com.velnotix.internation.bean.home;

import com.velnotix.internation.base.BaseBean;

public class StrategyDataBean extends BaseBean {
    private StrategyListBean data;

    public StrategyListBean getData() {
        return data;
    }

    public void setData(StrategyListBean data) {
        this.data = data;
    }

}
