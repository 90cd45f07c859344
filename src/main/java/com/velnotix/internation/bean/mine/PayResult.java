/*
 * Keeps only resultStatus from the map. A null map or a missing key leaves it null, which matches
 * neither 9000 nor 6001.
 */
package com.velnotix.internation.bean.mine;

import java.util.Map;

/**
 * What Alipay answered: resultStatus 9000 is paid, 6001 cancelled.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
