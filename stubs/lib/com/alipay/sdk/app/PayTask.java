// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask (library not served). Billing is an online service, so every
// payment answers unpaid (resultStatus 6001, not completed) unless a test's own call sets the next answer.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    private static String nextAnswer;
    private static String lastOrderInfo;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Result in the SDK's "resultStatus={..};memo={..};result={..}" form; unpaid here. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        synchronized (PayTask.class) {
            lastOrderInfo = orderInfo;
            String answer = nextAnswer;
            nextAnswer = null;
            if (answer != null) return answer;
        }
        return "resultStatus={6001};memo={payment not completed};result={}";
    }

    /** For tests only: the answer of the next pay() call, e.g. "resultStatus={9000};memo={};result={}". */
    public static synchronized void answerNext(String answer) {
        nextAnswer = answer;
    }

    /** The order string of the last pay() call, or null. */
    public static synchronized String lastOrderInfo() {
        return lastOrderInfo;
    }
}
