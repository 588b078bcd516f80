/*
 * Builds Retrofit service proxies for the server API. Each call to getCommonObservable or
 * getCommonObservable2 builds a new OkHttp client and a new Retrofit instance. Its parameter
 * interceptor reads the device ID and the stored user ID, login ID and check code at that moment,
 * so a service created before login keeps the values it read then. The two paths differ in
 * timeouts and in signing: the first signs logged-in requests with the user's login data, while
 * the second signs only the platform code and the random value.
 */
package com.evtevio.guofang.model.webhttp;

import com.evtevio.guofang.MyApplication;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.cookie.CookieJarImpl;
import com.evtevio.guofang.model.webhttp.cookie.store.PersistentCookieStore;
import com.evtevio.guofang.model.webhttp.interceptor.BasicParamsInterceptor;
import com.evtevio.guofang.model.webhttp.observable.UserUnLoginObservable;
import com.evtevio.guofang.utils.AppUniqueInfoUtil;
import com.evtevio.guofang.utils.MD5Uitl;
import com.evtevio.guofang.utils.RandomUtil;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *
 * Description: retrofit网络接口层的管理类
 */

public class RetrofitManager {
    public static Retrofit commonRetrofit;
    public static Retrofit downloadRetrofit;

    /**
     * 根据传入的Class获取对应的Retrofit
     */
    public static <T> T getCommonObservable(Class<T> clazz) {
        // Matching is by simple name, so only an interface called UserUnLoginObservable gets the
        // anonymous (isLogin false) parameters; every other interface gets the logged-in set.
        if (clazz.getSimpleName().equals(UserUnLoginObservable.class.getSimpleName())) {
            return getCommonRetrofit(false).create(clazz);
        }
        return getCommonRetrofit(true).create(clazz);
    }

    /**
     * 获取默认Retrofit实例
     */
    private static Retrofit getCommonRetrofit(boolean isLogin) {

        OkHttpClient.Builder builder = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .readTimeout(3 ,TimeUnit.MINUTES)
                .connectTimeout(10,TimeUnit.MINUTES)
                .cookieJar(new CookieJarImpl(new PersistentCookieStore()));

        // Added before the logging interceptor, so in debug the BODY log shows each request with
        // the common parameters already attached.
        builder.addInterceptor(getBasicParamsInterceptor(isLogin));
        if(HttpConfigure.IS_DEBUG){
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }

        // GsonConverterFactory turns response bodies into the service's model types, and
        // RxJava2CallAdapterFactory lets service methods return RxJava 2 types.
        return new Retrofit.Builder()
                .baseUrl(HttpConfigure.BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    private static BasicParamsInterceptor getBasicParamsInterceptor(boolean isLogin) {
        Integer platformType = HttpConfigure.PLATFORM_TYPE_ANDROID;
        Integer isWeb = HttpConfigure.IS_WEB_FALSE;

        AppUniqueInfoUtil appUniqueInfoUtil = new AppUniqueInfoUtil(MyApplication.getContext());
        String device = appUniqueInfoUtil.getUniqueID();
        String userId = UserInfoSharePreference.getUserID(MyApplication.getContext());
        String loginID = UserInfoSharePreference.getLoginID(MyApplication.getContext());
        String checkCode = UserInfoSharePreference.getCheckCode(MyApplication.getContext());

        // The same rand is sent as a parameter and hashed into checkCode, so the server can
        // recompute the MD5 from the values it receives. It is drawn once for each built client,
        // so every request through one service reuses it.
        String rand = RandomUtil.createRandom(false, 8);
        String originStr = "platformCheckCode=" + HttpConfigure.PLATFORM_CHECK_CODE  + "&rand=" + rand ;
        String sendCheckCode = MD5Uitl.getMd5Value(originStr);
        // For logged-in services the hash also covers userID, loginID and the stored
        // loginCheckCode, in that fixed order. With rand R the hashed string is
        // "platformCheckCode=<code>&userID=<id>&loginID=<lid>&loginCheckCode=<cc>&rand=R". The
        // stored check code is only hashed and is never sent itself.
        if(isLogin) {
            originStr = "platformCheckCode=" + HttpConfigure.PLATFORM_CHECK_CODE + "&userID=" + userId
                    +"&loginID="+loginID + "&loginCheckCode=" + checkCode + "&rand=" + rand;
            sendCheckCode = MD5Uitl.getMd5Value(originStr);
        }

        BasicParamsInterceptor.Builder interceptor = new BasicParamsInterceptor.Builder();
        interceptor.addParam("platformType", "" + platformType);
        interceptor.addParam("isWeb", "" + isWeb);
        System.out.println("========> device: " + device);
        interceptor.addParam("device", device);
        // Anonymous services leave out userID and loginID, which matches the shorter string their
        // checkCode was hashed from.
        if(isLogin) {
            interceptor.addParam("userID", userId);
            interceptor.addParam("loginID", loginID);
        }
        interceptor.addParam("rand", rand);
        interceptor.addParam("checkCode", sendCheckCode);

        return interceptor.build();
    }

    /**
     * 根据传入的Class获取对应的Retrofit
     */
    public static <T> T getCommonObservable2(Class<T> clazz) {
        if (clazz.getSimpleName().equals(UserUnLoginObservable.class.getSimpleName())) {
            return getCommonRetrofit2(false).create(clazz);
        }
        return getCommonRetrofit2(true).create(clazz);
    }

    /**
     * 获取默认Retrofit实例
     */
    private static Retrofit getCommonRetrofit2(boolean isLogin) {

        // Same client as in getCommonRetrofit, but with a 30-second read limit and a 10-second
        // connect limit.
        OkHttpClient.Builder builder = new OkHttpClient.Builder().retryOnConnectionFailure(true)
                .readTimeout(30 ,TimeUnit.SECONDS)
                .connectTimeout(10,TimeUnit.SECONDS)
                .cookieJar(new CookieJarImpl(new PersistentCookieStore()));

        builder.addInterceptor(getBasicParamsInterceptor2(isLogin));
        if(HttpConfigure.IS_DEBUG){
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }

        return new Retrofit.Builder()
                .baseUrl(HttpConfigure.BASE_URL)
                .client(builder.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Collects the same values as getBasicParamsInterceptor, but checkCode is always hashed from
     * the platform code and rand alone, even when isLogin adds userID and loginID to the
     * parameters.
     */
    private static BasicParamsInterceptor getBasicParamsInterceptor2(boolean isLogin) {
        Integer platformType = HttpConfigure.PLATFORM_TYPE_ANDROID;
        Integer isWeb = HttpConfigure.IS_WEB_FALSE;

        AppUniqueInfoUtil appUniqueInfoUtil = new AppUniqueInfoUtil(MyApplication.getContext());
        String device = appUniqueInfoUtil.getUniqueID();
        String userId = UserInfoSharePreference.getUserID(MyApplication.getContext());
        String loginID = UserInfoSharePreference.getLoginID(MyApplication.getContext());
        UserInfoSharePreference.getCheckCode(MyApplication.getContext());

        String rand = RandomUtil.createRandom(false, 8);
        String originStr = "platformCheckCode=" + HttpConfigure.PLATFORM_CHECK_CODE  + "&rand=" + rand ;
        String sendCheckCode = MD5Uitl.getMd5Value(originStr);

        BasicParamsInterceptor.Builder interceptor = new BasicParamsInterceptor.Builder();
        interceptor.addParam("platformType", "" + platformType);
        interceptor.addParam("isWeb", "" + isWeb);
        interceptor.addParam("device", device);
        if(isLogin) {
            interceptor.addParam("userID", userId);
            interceptor.addParam("loginID", loginID);
        }
        interceptor.addParam("rand", rand);
        interceptor.addParam("checkCode", sendCheckCode);

        return interceptor.build();
    }
}
