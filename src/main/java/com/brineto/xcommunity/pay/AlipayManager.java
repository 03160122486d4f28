/*
 * Starts a new thread for each pay call and runs PayTask.payV2 on it. The outcome is then posted
 * to the activity's main thread, which calls back success with the result string or failure with
 * the status code.
 */
package com.brineto.xcommunity.pay;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Runs the Alipay payment off the main thread and reports the outcome on the main thread.
 */
public class AlipayManager {

    private final Activity activity;

    public AlipayManager(Activity activity) {
        this.activity = activity;
    }

    public void pay(final String orderInfo, final PayCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                // Posting to the UI thread lets the callback touch views directly.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // "9000" is the payment-succeeded status.
                        if ("9000".equals(result.get("resultStatus"))) {
                            callback.onSuccess(result.get("result"));
                        } else {
                            callback.onFailure(result.get("resultStatus"));
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Called exactly once per pay call, always on the main thread.
     */
    public interface PayCallback {
        void onSuccess(String result);

        void onFailure(String msg);
    }
}
