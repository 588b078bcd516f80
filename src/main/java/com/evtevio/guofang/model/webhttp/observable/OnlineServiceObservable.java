/*
 * Declares two form-encoded service endpoints. One lists service types filtered by code, parent id
 * and grade. The other submits a trademark entrustment with contact details and emits a StatusWo.
 */
package com.evtevio.guofang.model.webhttp.observable;

import com.evtevio.guofang.model.webhttp.wo.ServiceTypeWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/*
* 在线服务
* */
public interface OnlineServiceObservable {
    /**
     * 获取商标国内、国际注册
     * * */

    @FormUrlEncoded
    @POST("handler/listServiceType.ashx")
    Observable<ServiceTypeWo> listServiceType(@Field("code") String code,
                                              @Field("parentID") Integer parentID,
                                              @Field("grade") Integer grade);


    /**
     * Each contact argument becomes its own form field under the exact name shown, including the
     * upper-case QQ. The boxed id and serviceID may be null, in which case Retrofit omits those
     * fields from the form.
     */
    @FormUrlEncoded
    @POST("handler/addTradeMarkTrust.ashx")
    Observable<StatusWo> addTradeMarkTrust(@Field("id") Integer id,
                                           @Field("serviceID") Integer serviceID,
                                           @Field("content") String content,
                                           @Field("company") String company,
                                           @Field("contact") String contact,
                                           @Field("QQ") String QQ,
                                           @Field("telephone") String telephone,
                                           @Field("email") String email);
}
