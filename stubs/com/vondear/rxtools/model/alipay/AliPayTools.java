// Stand-in for RxTools' Alipay helper: plain stand-in for billing. It never pays: every call answers
// onError("支付未完成") and nothing is sent anywhere.
package com.vondear.rxtools.model.alipay;

import android.app.Activity;

import com.vondear.rxtools.interfaces.onRequestListener;

import java.util.Map;

public class AliPayTools {

    public static void aliPay(Activity activity, Map<String, String> params, String sign, onRequestListener listener) {
        listener.onError("支付未完成");
    }
}
