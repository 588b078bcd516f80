/*
 * Declares the order endpoints. One fetches a paged, date-bounded list filtered by payment status
 * and order type. Three actions keyed by order id delete an order, confirm offline payment or
 * update payment status, each answering with a StatusWo.
 */
package com.evtevio.guofang.model.webhttp.observable;

import com.evtevio.guofang.model.webhttp.wo.OrderItemWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * All four methods are form-encoded POSTs relative to the base URL. The returned Observable only
 * issues its request once subscribed, so an unsubscribed call sends nothing.
 */
public interface OrderObservable {

    /*
    * 订单接口
    * */
    @FormUrlEncoded
    @POST("handler/orderList.ashx")
    Observable<OrderItemWo> orderList(@Field("from") String from, @Field("to") String to,
                                      @Field("payStatus") Integer payStatus,
                                      @Field("orderType") Integer orderType,
                                      @Field("pageSize") Integer pageSize, @Field("page") Integer page);


    /**
     * 删除订单
     * */
    @FormUrlEncoded
    @POST("handler/deleteOrder.ashx")
    Observable<StatusWo> deleteOrder(@Field("id") Integer id, @Field("delFlag") Integer delFlag);


    /**
     * 确认线下付款
     * */
    @FormUrlEncoded
    @POST("handler/updateOfflinePayStatus.ashx")
    Observable<StatusWo> updateOfflinePayStatus(@Field("id") Integer id);


    /**
     * 更新订单支付状态
     * */
    @FormUrlEncoded
    @POST("handler/updateOrderPayStatus.ashx")
    Observable<StatusWo> updateOrderPayStatus(@Field("id") Integer id);
}
