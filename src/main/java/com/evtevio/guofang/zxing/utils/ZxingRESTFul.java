/*
 * Submits a scanned QR code to a remote handler with a Volley GET request and reports the outcome
 * through a callback. The query string is built from the method's arguments, the request is added
 * to the application-wide queue, and one of the two listeners later passes either the parsed JSON
 * reply or an error string to the callback.
 */
package com.evtevio.guofang.zxing.utils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.apkfuns.logutils.LogUtils;
import com.evtevio.guofang.MyApplication;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ZxingRESTFul {
    public static String api = "submitQrCode";


    /**
     * ok receives the response body parsed as a JSONObject; error receives the VolleyError's
     * toString text.
     */
    public interface IhttpCb{
        void ok(JSONObject jsonObject);
        void error(String error);
    }

    public void get(final String qrID, String devID, String nonce,  String signCode,final int platType,int timestamp,final IhttpCb cb){



     // The base URL can be replaced through the guofang.qrUrl system property, and the arguments
     // are appended as they are. For example, qrID "A1" and platType 2 give
     // ...?QrID=A1&DevID=...&PlatformType=2&SignCode=....
     String url = System.getProperty("guofang.qrUrl", "https://api.qr-service.example:444/handler/SubmitQrCode.ashx")+"?QrID="+qrID+"&DevID="+devID
                    +"&Nonce="+nonce+"&Timestamp="+timestamp+"&PlatformType="+platType+"&SignCode="+signCode;

        LogUtils.d("abc url is:"+url);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                cb.ok(response);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                error.printStackTrace();

                if (cb != null)
                    cb.error(error.toString());


            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                //这里设置请求头

                Map<String, String> map = new HashMap<>();

                // A new map is built on each call, so Content-Type is the only header this request
                // sends.
                map.put("Content-Type","application/x-www-form-urlencoded; charset=utf-8");


                return map;
            }
        };
        // MyApplication.requestQueue must exist before get is called; adding the request starts
        // the asynchronous fetch.
        MyApplication.requestQueue.add(request);


    }

}
