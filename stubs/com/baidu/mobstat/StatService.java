// Stand-in for the analytics service: plain stand-in. It only records the calls in static fields and sends nothing.
package com.baidu.mobstat;

import android.content.Context;

public class StatService {
    private static boolean authorized;
    private static boolean started;

    public static void setAuthorizedState(Context context, boolean isAuthorized) {
        authorized = isAuthorized;
    }

    public static void start(Context context) {
        started = true;
    }
}
