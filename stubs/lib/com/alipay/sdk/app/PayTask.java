// Stand-in for the Alipay SDK's PayTask (billing): never takes money; every payment answers unpaid
// ("6001", cancelled by the user) unless a test sets another result status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile String resultStatus = "6001";

    public PayTask(Activity activity) {
    }

    public static void setResultStatusForTest(String status) {
        resultStatus = status;
    }

    /**
     * Returns the preset status at once and shows no payment screen; the real payV2 blocks until
     * the user finishes paying.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        String status = resultStatus;
        Map<String, String> map = new HashMap<>();
        map.put("resultStatus", status);
        map.put("result", "9000".equals(status) ? orderInfo : "");
        map.put("memo", memo(status));
        return map;
    }

    private static String memo(String status) {
        switch (status) {
            case "9000": return "处理成功";
            case "8000": return "正在处理中";
            case "4000": return "订单支付失败";
            case "5000": return "重复请求";
            case "6001": return "用户取消";
            case "6002": return "网络连接出错";
            default: return "支付结果未知";
        }
    }
}
