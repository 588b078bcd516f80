/*
 * Holds the network settings shared by the HTTP layer: the server base address, a debug switch for
 * request logging, fixed request parameters and the numeric status codes the server returns. It
 * also has two lookups that turn a login or login-check status into a Chinese message. Several
 * status constants share one number, so a code only has meaning together with the request that
 * produced it. That is why there is a separate lookup for each kind of request.
 */
package com.evtevio.guofang.model.webhttp;

/**
 * 服务器返回内容的code
 */

public class HttpConfigure {

    /**
     * Read once, when the class loads, from the system property guofang.baseUrl, with the default
     * address as the fallback. Changing the property later has no effect. A supplied value must
     * end in a slash, because Retrofit rejects a base URL whose path does not.
     */
    public static final String BASE_URL = System.getProperty("guofang.baseUrl", "https://api.service.example:444/");
    public static final String PC_EMPOWER_URL = "https://api.service.example:444/";
    /**
     * RetrofitManager reads this each time it builds a client, so call init before services are
     * created. Clients that are already built keep the logging choice they had.
     */
    public static boolean IS_DEBUG = false;               //true 将输出okhttp3的日志信息
    public static void init(boolean debug){
        IS_DEBUG = debug;
    }


    public static final String URL_WEI_XIN="http://dldir1.qq.com/weixin/android/weixin6330android920.apk";
    public static final String URL_QQ="https://qd.myapp.com/myapp/qqteam/AndroidQQ/mobileqq_android.apk";
    public static final String PLATFORM_CHECK_CODE = "YOUR_PLATFORM_CHECK_CODE";
    /**
     * Sent as the platformType parameter on every request that RetrofitManager builds.
     */
    public static final Integer PLATFORM_TYPE_ANDROID = 1;
    /**
     * Sent as the isWeb parameter on every request.
     */
    public static final Integer IS_WEB_FALSE = 0;
    public static final int STATUS_ERROR = 0;
    public static final int STATUS_SUCCESS = 1;

    /**
     * Codes -1 to -6 each name two or three outcomes; for example, -1 is both STATUS_ACOUNT_REPEAT
     * and STATUS_ACOUNT_OR_PASSWORD_ERROR.
     */
    public static final int STATUS_ACOUNT_REPEAT = -1;
    public static final int STATUS_ACOUNT_OR_PASSWORD_ERROR = -1;
    public static final int STATUS_MOBILE_REPEAT = -2;
    public static final int STATUS_NEED_VALID_CODE = -2;
    public static final int STATUS_EMAIL_REPEAT = -3;
    public static final int STATUS_LOGIN_VALID_CODE_ERROR= -3;
    public static final int STATUS_VAILD_CODE_ERROR = -4;
    public static final int STATUS_EDEVICE_AUTHORIZE_MAX_ERROR = -4;
    public static final int STATUS_EDEVICE_HAS_AUTHORIZE_ERROR = -5;
    public static final int STATUS_VAILD_CODE_EXCEED = -5;
    public static final int STATUS_MOBILE_OR_EMAIL_ERROR = -5;
    public static final int STATUS_VAILD_CODE_ONCE_ERROR = -6;
    public static final int STATUS_EDEVICE_AUTHORIZE_EXCEED_ERROR = -6;
    public static final int STATUS_EDEVICE_NEED_AUTHORIZE = -7;


    /**
     * Maps a login response status to its message. For example, -4 gives the
     * device-authorization-limit text, because STATUS_EDEVICE_AUTHORIZE_MAX_ERROR is the -4 label
     * here. Any code without a case, such as -8, returns aDefault unchanged.
     */
    public static String getLoginStatusMsg(int loginStatus, String aDefault) {
        switch (loginStatus){
            case HttpConfigure.STATUS_ACOUNT_OR_PASSWORD_ERROR:
                return "账号或密码错误";
            case HttpConfigure.STATUS_NEED_VALID_CODE:
                return "需要验证";
            case HttpConfigure.STATUS_LOGIN_VALID_CODE_ERROR:
                return "验证码不匹配";
            case HttpConfigure.STATUS_EDEVICE_AUTHORIZE_MAX_ERROR:
                return "设备授权已达上限";
            case HttpConfigure.STATUS_EDEVICE_HAS_AUTHORIZE_ERROR:
                return "已有其他用户绑定了该设备并授权";
            case HttpConfigure.STATUS_VAILD_CODE_ONCE_ERROR:
                return "同一设备一分钟内验证超过1次";
            case HttpConfigure.STATUS_ERROR:
                return "登录失败";
            case HttpConfigure.STATUS_SUCCESS:
                return "登录成功";
            case HttpConfigure.STATUS_EDEVICE_NEED_AUTHORIZE:
                return "需要先授权设备";
            default:
                return aDefault;
        }

    }

    /**
     * Does the same for the check after changing the main device, but shared codes get different
     * texts. Here -2 reports a mismatched verification code instead of "needs verification". Codes
     * -5 to -7 have no case and fall through to aDefault.
     */
    public static String getLoginCheckStatusMsg(int loginStatus, String aDefault) {
        switch (loginStatus){
            case HttpConfigure.STATUS_NEED_VALID_CODE:
                return "手机号码或电子邮箱接收到的验证码不匹配";
            case HttpConfigure.STATUS_LOGIN_VALID_CODE_ERROR:
                return "验证码不匹配";
            case HttpConfigure.STATUS_VAILD_CODE_ERROR:
                return "用户登录信息不存在";
            case HttpConfigure.STATUS_ACOUNT_OR_PASSWORD_ERROR:
                return "账号错误";
            case HttpConfigure.STATUS_ERROR:
                return "更换主设备登录失败";
            case HttpConfigure.STATUS_SUCCESS:
                return "更换主设备登录成功";
            default:
                return aDefault;
        }

    }
}
