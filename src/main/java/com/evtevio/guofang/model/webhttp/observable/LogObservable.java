/*
 * Declares one form-encoded POST that asks userLogList.ashx for a page of the user's log entries
 * between the from and to strings, paged by pageSize and page.
 */
package com.evtevio.guofang.model.webhttp.observable;

import com.evtevio.guofang.model.webhttp.wo.LogItemWo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface LogObservable {

    /*
    * 获取用户日志列表信息
    * */
    @FormUrlEncoded
    @POST("handler/userLogList.ashx")
    Observable<LogItemWo> userLogList(@Field("from") String from, @Field("to") String to,
                                      @Field("pageSize") Integer pageSize, @Field("page") Integer page);

}
