/*
 * payV2 ignores its order string and flag, and returns at once without showing any payment screen,
 * unlike Alipay's PayTask.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's payment SDK (not served by any registry). A payment service is not
 * rebuilt: every payment answers "not paid" (resultStatus 4000, payment failed).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "not paid");
        return result;
    }
}
