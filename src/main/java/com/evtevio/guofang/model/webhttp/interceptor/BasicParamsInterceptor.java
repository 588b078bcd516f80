/*
 * Adds a fixed set of parameters to each request that passes through OkHttp, and chooses where
 * they go by the body type. The constructor is private, so parameters are gathered through the
 * nested Builder. build returns the Builder's single instance, so addParam calls made after build
 * still change that interceptor.
 */
package com.evtevio.guofang.model.webhttp.interceptor;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 给每个请求加上公共参数：表单POST加在表单里（保留原有字段，公共参数在后），
 * multipart 请求加为表单part，其它请求加在url的query里
 */
public class BasicParamsInterceptor implements Interceptor {

    /**
     * LinkedHashMap keeps the order in which parameters were added; adding a key again replaces
     * its value but keeps its first position.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    private BasicParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody oldBody = (FormBody) body;
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < oldBody.size(); i++) {
                // addEncoded copies the original fields as already encoded, so they are not
                // encoded twice, while add encodes the new ones.
                builder.addEncoded(oldBody.encodedName(i), oldBody.encodedValue(i));
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.add(entry.getKey(), entry.getValue());
            }
            request = request.newBuilder().method(request.method(), builder.build()).build();
        } else if (body instanceof MultipartBody) {
            MultipartBody oldBody = (MultipartBody) body;
            // Reusing the old boundary and type keeps the same Content-Type; the original parts
            // are copied unchanged.
            MultipartBody.Builder builder = new MultipartBody.Builder(oldBody.boundary()).setType(oldBody.type());
            for (MultipartBody.Part part : oldBody.parts()) {
                builder.addPart(part);
            }
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
            request = request.newBuilder().method(request.method(), builder.build()).build();
        } else {
            // Any other body, including none or a JSON body on a POST, gets query parameters;
            // addQueryParameter appends, so a key already in the URL appears twice.
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
            request = request.newBuilder().url(urlBuilder.build()).build();
        }
        return chain.proceed(request);
    }

    public static class Builder {
        private final BasicParamsInterceptor interceptor = new BasicParamsInterceptor();

        public Builder addParam(String key, String value) {
            interceptor.params.put(key, value);
            return this;
        }

        public BasicParamsInterceptor build() {
            return interceptor;
        }
    }
}
