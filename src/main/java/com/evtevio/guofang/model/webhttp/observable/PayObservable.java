/*
 * Declares the payment endpoints: starting an AllInPay payment and polling its state for an order
 * id, fetching an Alipay signature for given content, recording an offline remittance, uploading
 * the remittance proof as a multipart body, and adding score to a card. In saveRemit, remitMoney
 * is a primitive float and is always sent, while boxed or String fields left null are dropped.
 */
package com.evtevio.guofang.model.webhttp.observable;

import com.evtevio.guofang.model.webhttp.wo.CardScoreWo;
import com.evtevio.guofang.model.webhttp.wo.PaySignWo;
import com.evtevio.guofang.model.webhttp.wo.PayStateWo;
import com.evtevio.guofang.model.webhttp.wo.SaveRemitWo;
import com.evtevio.guofang.model.webhttp.wo.UpfileRemitWo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The AllInPay and Alipay paths begin with a slash, so Retrofit resolves them from the host root
 * and ignores any path in the base URL. The handler/ paths are resolved relative to that base URL.
 */
public interface PayObservable {
    /*
    * 通联支付
    * */
    @FormUrlEncoded
    @POST("/AllInPay/inPay.ashx")
    Observable<PayAddress> inPay(@Field("orderID") Integer orderId);


    /*
 * 查看通联支付状态
 * */
    @FormUrlEncoded
    @POST("/AllInPay/inPayState.ashx")
    Observable<PayStateWo> inPayState(@Field("orderID") Integer orderId);


    /*
* 支付宝支付
* */
    @FormUrlEncoded
    @POST("/Alipay/GetAlipaySign.ashx")
    Observable<PaySignWo> GetAlipaySign(@Field("content") String content);



    /*
    * 线下汇款录入
    * */
    @FormUrlEncoded
    @POST("handler/saveRemit.ashx")
    Observable<SaveRemitWo> saveRemit(@Field("orderID") Integer orderId, @Field("remittor") String remittor,
                                      @Field("remitBank") String remitBank, @Field("remitCurrency") Integer remitCurrency,
                                      @Field("remitMoney") float remitMoney, @Field("remitDate") String remitDate,
                                      @Field("skName") String skName,
                                      @Field("skBank") String skBank, @Field("skAccount") String skAccount);


    /*
* 上传汇款凭证
* */
    @POST("handler/upfileRemit.ashx")
    Observable<UpfileRemitWo> upfileRemitWo(@Body MultipartBody multipartBody);

    /*
    * 点卡添加积分
    * */
    @FormUrlEncoded
    @POST("handler/addCardScore.ashx")
    Observable<CardScoreWo> addCardScore(@Field("cardID") Integer cardId,
                                         @Field("score") Integer score);
}
