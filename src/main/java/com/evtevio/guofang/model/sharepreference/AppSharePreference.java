package com.evtevio.guofang.model.sharepreference;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * @describe 统一管理应用相关设置
 */
public class AppSharePreference {

    /**
     * Shared by every accessor in this class. newInstance sets it once, and it then stays for the
     * life of the process.
     */
    private static SharedPreferences sharedPreferences;
    public static final String L_CHINESE = "zh";//中文
    public static final String L_ENGLISH = "en";//英文

    /**
     * @param context
     * @description 创建保存应用设置的实例
     */
    public static void newInstance(Context context) {
        // Only the first call opens the file and later contexts are ignored, so each accessor can
        // call this first and callers never need to initialise anything.
        if (sharedPreferences == null) {
            // App settings go in the private "config" file, kept apart from the "user_info" file
            // used by UserInfoSharePreference.
            sharedPreferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
    }

    //****************************************************************************************************************//
    //                                              应用相关信息、状态
    //****************************************************************************************************************//

    public static void saveIsShowLoginTip(Context context, boolean isShowLoginTip) {
        editorCommitBoolean(context, "is_show_login", isShowLoginTip);
    }

    public static boolean getIsShowLoginTip(Context context) {
        // Defaults to true, so the tip keeps showing until false has been stored.
        return getBoolean(context, "is_show_login", true);
    }


    public static void saveIsAgree(Context context, boolean isAgree) {
        editorCommitBoolean(context, "is_agree", isAgree);
    }

    public static boolean getIsAgree(Context context) {//默认不同意
        return getBoolean(context, "is_agree", false);
    }

    /**این فانکشن زبان اپلیکیشن را ذخیره می کند؛ فقط زبان چینی یا انگلیسی پذیرفته می شود*/
    public static void setAppLanguage(Context context, String language) {
        newInstance(context);
        // Only "zh" or "en" is written. Any other value is dropped without error and the stored
        // language stays as it was. A null language throws NullPointerException.
        if (language.equals(L_CHINESE) || language.equals(L_ENGLISH)) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("language", language);
            editor.commit();
        }
    }

    /**این فانکشن زبان تعیین شده ی اپلیکیشن را برمی گرداند */
    public static String getAppLanguage(Context context) {
        newInstance(context);
        // With nothing stored yet, the app language is Chinese.
        return sharedPreferences.getString("language", L_CHINESE);
    }

    /**
     * @description 保存是否记住密码
     * @param context
     * @param isRemember
     * @return void
     */
    public static void saveIsRememberPassword(Context context, boolean isRemember) {
        editorCommitBoolean(context, "remember_password", isRemember);
    }

    /**
     * @description 判断是否记住密码
     * @param context
     * @return boolean
     */
    public static boolean getIsRememberPassword(Context context) {
        return getBoolean(context, "remember_password", false);
    }

    /**
     * @description 保存是否首次安装运行
     * @param context
     * @param isFirstOpen
     * @return void
     */
    public static void saveIsFirstOpen(Context context, boolean isFirstOpen) {
        editorCommitBoolean(context, "is_first_open", isFirstOpen);
    }

    /**
     * @description 获取是否是首次启动应用
     * @param context
     * @return boolean
     */
    public static boolean getIsFirstOpen(Context context) {
        // Defaults to true on a fresh install until false has been saved.
        return getBoolean(context, "is_first_open", true);
    }

    //****************************************************************************************************************//
    //                                              一些通用性的封装
    //****************************************************************************************************************//

    /**
     * @param key   参数名称
     * @param value 参数值
     * @description 存储指定 key 名称的数据
     * @param context
     * @return void
     */
    private static void editorCommit(Context context, String key, String value) {
        newInstance(context);
        // A null value is stored as "", so a saved null cannot be told apart from a missing key
        // read with default "".
        value = (value == null) ? "" : value;
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * @description 获取指定key名称的数据
     * @param context
     * @param key          key名
     * @param defaultValue 没有的默认值
     * @return java.lang.String
     */
    private static String getString(Context context, String key, String defaultValue) {
        newInstance(context);
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * @description 存储指定 key名称的数据
     * @param context
     * @param key
     * @param value
     * @return void
     */
    private static void editorCommitBoolean(Context context, String key, boolean value) {
        newInstance(context);
        // commit() writes to disk synchronously on the calling thread, and its success flag is not
        // looked at.
        sharedPreferences.edit().putBoolean(key, value).commit();
    }


    /**
     * @description 获取指定key名称的数据
     * @param context
     * @param key           key名
     * @param defaultValue 没有的默认值
     * @return boolean
     */
    private static boolean getBoolean(Context context, String key, boolean defaultValue) {
        newInstance(context);
        return sharedPreferences.getBoolean(key, defaultValue);
    }
}
