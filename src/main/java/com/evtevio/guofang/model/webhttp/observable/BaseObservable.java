/*
 * Declares a Retrofit endpoint that posts a time-type form field to getSrvtime.ashx relative to
 * the base URL and emits the server's standard time as a StandardTimeWo.
 */
package com.evtevio.guofang.model.webhttp.observable;

import com.evtevio.guofang.model.webhttp.wo.StandardTimeWo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BaseObservable {

    /**
     * 获取标准时间
     * @param timeType 时间类型
     * */
    @FormUrlEncoded
    @POST("handler/getSrvtime.ashx")
    Observable<StandardTimeWo> getStandardTimeWo(@Field("timeType") Integer timeType);
}
