package com.dramevik.aware.utilities;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.dramevik.aware.network.model.PurchaseEntity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import me.add1.iris.Callback;

/**
 * Pays an order that the backend prepared (/pay/getPrepareUrl, /balance/charge/queryPrepareUrl)
 * through Alipay when it carries a signed orderStr, else through WeChat. The callback hears
 * "success" only when the provider says the order is paid, "cancel" when the user left the
 * payment, and "fail" otherwise. The server still decides what is paid.
 */
public class PayUtils {

    private static final String SUCCESS = "success";
    private static final String CANCEL = "cancel";
    private static final String FAIL = "fail";

    public static void createPay(Activity activity, PurchaseEntity entity, Callback<String> callback) {
        if (activity == null || entity == null) {
            callback.callback(FAIL);
        } else if (!TextUtils.isEmpty(entity.orderStr)) {
            aliPay(activity, entity.orderStr, callback);
        } else {
            wechatPay(activity, entity, callback);
        }
    }

    /** Alipay blocks while it pays, so it runs off the main thread; the answer comes back on it. */
    private static void aliPay(Activity activity, String orderStr, Callback<String> callback) {
        new Thread(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderStr, true);
            String resultStatus = result.get("resultStatus");
            String status = "9000".equals(resultStatus) ? SUCCESS : "6001".equals(resultStatus) ? CANCEL : FAIL;
            new Handler(Looper.getMainLooper()).post(() -> callback.callback(status));
        }).start();
    }

    /**
     * Hands the prepaid order to the WeChat app. When WeChat takes it, WeChat reports the result to
     * the app's pay-result activity, not here; when it can't (no WeChat app), the answer is "fail".
     */
    private static void wechatPay(Activity activity, PurchaseEntity entity, Callback<String> callback) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, entity.appId, true);
        api.registerApp(entity.appId);
        PayReq request = new PayReq();
        request.appId = entity.appId;
        request.partnerId = entity.partnerId;
        request.prepayId = entity.prepayId;
        request.packageValue = entity.packageStr;
        request.nonceStr = entity.nonceStr;
        request.timeStamp = entity.timeStamp;
        request.sign = entity.sign;
        if (!api.isWXAppInstalled() || !api.sendReq(request)) {
            callback.callback(FAIL);
        }
    }
}
