/*
 * Adds to BaseBean one UpdatabankBean payload; getData returns null until setData stores one.
 */
package com.velnotix.internation.bean.mine;

import com.velnotix.internation.base.BaseBean;

public class UpdatabankDataBean extends BaseBean {
    private UpdatabankBean data;

    public UpdatabankBean getData() {
        return data;
    }

    public void setData(UpdatabankBean data) {
        this.data = data;
    }
}
