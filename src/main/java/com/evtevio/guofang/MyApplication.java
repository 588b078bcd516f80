package com.evtevio.guofang;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * 应用入口：保存全局Context和Volley请求队列
 */
public class MyApplication extends Application {
    private static final String TAG = "MyApplication";

    private static Context context;
    /**
     * App-wide Volley queue (ZxingRESTFul), created in onCreate.
     */
    public static RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        requestQueue = Volley.newRequestQueue(context);
        // Presenters subscribe with an onNext consumer only and report failures through
        // doOnError, so an error RxJava cannot deliver is logged here instead of ending the app.
        RxJavaPlugins.setErrorHandler(throwable -> Log.e(TAG, "RxJava error not delivered", throwable));
    }

    public static Context getContext() {
        return context;
    }
}
