/*
 * Resolves a named subdirectory under the app's cache directory through the application context,
 * creating it and any missing parents when absent.
 */
package com.evtevio.guofang.utils;

import com.evtevio.guofang.MyApplication;

import java.io.File;

/**
 * 应用缓存目录
 */
public class FilePathUtil {

    /**
     * 应用缓存目录下名为 name 的目录，不存在时创建
     */
    public static File getFileDir(String name) {
        File dir = new File(MyApplication.getContext().getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
