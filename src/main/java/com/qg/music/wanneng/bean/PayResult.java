/*
 * Copies the resultStatus and result entries from a payment result map.
 */
package com.qg.music.wanneng.bean;

import java.util.Map;

/**
 * @Description: 支付宝支付结果（PayTask.payV2 返回的 Map）
 */
public class PayResult {

    // "9000" 支付成功
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map, or a missing key, leaves the matching field null.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResult() {
        return result;
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
