// Stand-in for the LogUtils logging library: working replacement (hands on to android.util.Log).
package com.apkfuns.logutils;

import android.util.Log;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** Pretty-prints JSON text; text that is not JSON is logged as it is. */
    public static void json(String json) {
        String text;
        try {
            text = new GsonBuilder().setPrettyPrinting().create().toJson(new JsonParser().parse(json));
        } catch (RuntimeException e) {
            text = json;
        }
        Log.d(TAG, String.valueOf(text));
    }
}
