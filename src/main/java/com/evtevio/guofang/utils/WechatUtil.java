package com.evtevio.guofang.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Hands sharing and payment on to WeChat through its open SDK. Without WeChat installed nothing is
 * shared or paid and the user is told so.
 */
public class WechatUtil {
    /** The app's WeChat open-platform AppID. Not in this source tree: set the real one. */
    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";
    /** Original ID (gh_...) of the mini program that takes order payments. Not in this source tree. */
    public static final String WX_PAY_MINI_PROGRAM_ID = "YOUR_WECHAT_PAY_MINI_PROGRAM_ID";
    /** Page of that mini program that pays an order. Not in this source tree. */
    public static final String WX_PAY_MINI_PROGRAM_PAGE = "YOUR_WECHAT_PAY_MINI_PROGRAM_PAGE";

    private static final int THUMB_WIDTH = 120;

    /**
     * Shares the activity's current screen as an image.
     *
     * @param scene 0 WeChat friend (微信好友), 1 circle of friends (朋友圈)
     */
    public static void shareImage(Activity activity, int scene) {
        IWXAPI api = createApi(activity);
        if (api == null) {
            return;
        }
        View view = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, THUMB_WIDTH, THUMB_WIDTH * bitmap.getHeight() / bitmap.getWidth(), true));

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        if (!api.sendReq(req)) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the payment mini program for an order; the outcome is not reported back here.
     *
     * @param price amount in fen
     */
    public static void AppletPayment(Context context, String orderCode, int price) {
        IWXAPI api = createApi(context);
        if (api == null) {
            return;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = WX_PAY_MINI_PROGRAM_ID;
        req.path = WX_PAY_MINI_PROGRAM_PAGE + "?orderCode=" + orderCode + "&price=" + price;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        if (!api.sendReq(req)) {
            Toast.makeText(context, "未能打开微信支付", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * @return the registered API, or null (after telling the user) when WeChat is not installed
     */
    private static IWXAPI createApi(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID, false);
        if (!api.isWXAppInstalled()) {
            Toast.makeText(context, "未安装微信", Toast.LENGTH_SHORT).show();
            return null;
        }
        api.registerApp(WX_APP_ID);
        return api;
    }
}
