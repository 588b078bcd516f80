/*
 * Static helpers that convert between Java objects and JSON text with Gson, and take the last
 * segment of a slash-separated path; each conversion builds its own Gson instance and no state is
 * shared.
 */
package com.evtevio.guofang.zxing.utils;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ToJSonObject {
    /**
     * 将bean对象转为JSONObject对象
     * @param info 要转换的bean对象
     * @return 转换后的JSONObject
     */

    public static JSONObject beanToJSONObejct(Object info){
        // The bean is serialized to text by Gson and then reparsed by org.json, so the result
        // holds exactly the fields Gson emits; on a JSONException the trace is printed and null is
        // returned.
        Gson gson = new Gson();
        String jsonString = gson.toJson(info);
        JSONObject jsonObject=null;
        try {
            jsonObject = new JSONObject(jsonString);
        }catch(JSONException e){
            e.printStackTrace();
        }
        return jsonObject;
    }


    /**
     * 将json字符串转换为指定的bean，解析失败时返回null
     *
     * @param json json字符串
     * @param cls  要转换的bean对象类型
     * @return 转换后的bean
     */
    public static <T> T jsonToBean(String json, Class<T> cls) {
        T t=null;
        try {
            Gson gson = new Gson();
            // Any exception from Gson, such as malformed text or a type mismatch, is swallowed and
            // leaves t as null.
            t = gson.fromJson(json, cls);
        } catch (Exception e) {
        }
        return t;
    }

    /*
    * 获取uri中的文件名
    * */

    public static String  getFileName(String pathandname){

        // The text after the last '/' is returned, so "a/b/c.png" gives "c.png" and "dir/" gives
        // an empty string; input with no '/' gives null.
        int start = pathandname.lastIndexOf("/");
        int end = pathandname.length();
        if (start!=-1 && end!=-1) {
            return pathandname.substring(start + 1, end);
        }
        return null;

    }


}
