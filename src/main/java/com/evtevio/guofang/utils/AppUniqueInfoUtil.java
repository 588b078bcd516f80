/*
 * Returns a random 32-character hex ID, created on the first call and read back from private
 * SharedPreferences on every later call.
 */
package com.evtevio.guofang.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * 设备唯一标识：第一次使用时生成，保存在 SharedPreferences 中，之后一直不变
 */
public class AppUniqueInfoUtil {
    private final Context context;

    public AppUniqueInfoUtil(Context context) {
        this.context = context;
    }

    public String getUniqueID() {
        // Locks on the class rather than the instance, so two instances racing on first use cannot
        // each store a different ID.
        synchronized (AppUniqueInfoUtil.class) {
            SharedPreferences sp = context.getSharedPreferences("app_unique_info", Context.MODE_PRIVATE);
            String id = sp.getString("unique_id", "");
            if (id.isEmpty()) {
                id = UUID.randomUUID().toString().replace("-", "");
                sp.edit().putString("unique_id", id).commit();
            }
            return id;
        }
    }
}
