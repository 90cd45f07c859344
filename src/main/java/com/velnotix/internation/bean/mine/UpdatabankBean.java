/*
 * Holds a single Java-serializable String, authSn, which is null until setAuthSn stores a value.
 */
package com.velnotix.internation.bean.mine;

import java.io.Serializable;

public class UpdatabankBean implements Serializable {
    private String authSn;

    public String getAuthSn() {
        return authSn;
    }

    public void setAuthSn(String authSn) {
        this.authSn = authSn;
    }


}
