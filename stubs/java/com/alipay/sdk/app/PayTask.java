package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Stand-in for the Alipay SDK's (com.alipay.sdk) payment call. It takes no money: pay() answers
 * with resultStatus {@link #resultStatus}, which is 6001 (cancelled by the user). Only a test may
 * set 9000 (paid).
 */
public class PayTask {
    public static String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + resultStatus + "};memo={};result={}";
    }
}
