package com.evtevio.guofang.model.webhttp.observable;

import com.evtevio.guofang.model.webhttp.wo.AddCardOrderWo;
import com.evtevio.guofang.model.webhttp.wo.AttachedCardDictionaryWo;
import com.evtevio.guofang.model.webhttp.wo.CalCardValueWo;
import com.evtevio.guofang.model.webhttp.wo.CardDictionaryWo;
import com.evtevio.guofang.model.webhttp.wo.CardOrderDetailWo;
import com.evtevio.guofang.model.webhttp.wo.CouponInfoWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.UserCardListWo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/*
* 点卡接口
* */

public interface CardObservable {



    /**
     * 点卡下单
     *
     * @param cardId          点卡ID
     * @param couponType      优惠券id
     * @param couponPrice     折扣后的价格
     * @param sumPrice        支付金额
     * @param currency        币种
     * @param payWay          支付方式
     * @param isInvoice       是否需要发票
     * @param invoiceType     发票类型 (普通:1,专用:2)
     * @param purchaser       购买方
     * @param identNum        识别号
     * @param addr            发票地址
     * @param tel             电话
     * @param bank            开户行
     * @param account         帐号
     * @param remark          备注
     * @return 返回包含点卡下单结果的Observable
     */
    @FormUrlEncoded
    @POST("handler/addCardOrderb.ashx")
    Observable<AddCardOrderWo> addCardOrderb(@Field("cardID") Integer cardId,
                                             @Field("couponType") Integer couponType,
                                             @Field("couponPrice") float couponPrice,
                                             @Field("sumPrice") float sumPrice,
                                             @Field("currency") Integer currency,
                                             @Field("payWay") Integer payWay,
                                             @Field("isInvoice") Integer isInvoice,
                                             @Field("invoiceType") Integer invoiceType,
                                             @Field("purchaser") String purchaser,
                                             @Field("identNum") String identNum,
                                             @Field("addr") String addr,
                                             @Field("Tel") String tel,
                                             @Field("bank") String bank,
                                             @Field("Account") String account,
                                             @Field("remark") String remark
    );


    /**
     * @param cardID 需要计算价值的CardID    ---  必须项
     */
    @FormUrlEncoded
    @POST("handler/calCardValue.ashx")
    Observable<CalCardValueWo> calCardValue(@Field("cardID") int cardID);

    /*
     * 激活点卡
     * */
    @FormUrlEncoded
    @POST("handler/activeCard.ashx")
    Observable<StatusWo> activeCard(@Field("cardID") Integer cardId,
                                    @Field("beginDate") String beginDate,
                                    @Field("validMethod") Integer validMethod,
                                    @Field("password") String password);

    /*
* 获取点卡字典接口
* */
    @FormUrlEncoded
    @POST("handler/listCardDictionary.ashx")
    Observable<CardDictionaryWo> listCardDictionary(@Field("currency") Integer currency,
                                                    @Field("pageSize") Integer pageSize,
                                                    @Field("page") Integer page,
                                                    @Field("listType") Integer listType);

    /*
* 获取附属点卡字典接口
* */
    @FormUrlEncoded
    @POST("handler/listAttachedCardDictionary.ashx")
    Observable<AttachedCardDictionaryWo> listAttachedCardDictionary(@Field("parentID") Integer parentID);


    /*
     * 添加点卡下单接口
     * */
    @FormUrlEncoded
    @POST("handler/addCardOrder.ashx")
    Observable<AddCardOrderWo> addCardOrder(@Field("cardID") Integer cardID,
                                            @Field("attenedCardID") Integer attendedCardID,
                                            @Field("attenedCardCount") Integer attenedCardCount,
                                            @Field("needCoupon") Integer needCoupon,
                                            @Field("payWay") Integer payWay,
                                            @Field("couponCardNum") String couponCardNum,
                                            @Field("couponCardID") Integer couponCardID,
                                            @Field("remark") String remark);

    /*
* 获取点卡列表信息
* */
    @FormUrlEncoded
    @POST("handler/userCardList.ashx")
    Observable<UserCardListWo> userCardList(@Field("activeState") Integer activeState,
                                            @Field("pageSize") Integer pageSize,
                                            @Field("page") Integer page);


    /*
    * 获取点卡订单详情
    * */

    @FormUrlEncoded
    @POST("handler/cardOrderDetail.ashx")
    Observable<CardOrderDetailWo> cardOrderDetail(@Field("id") Integer id);


    /*
    * 获取优惠券详情
    * */

    @FormUrlEncoded
    @POST("handler/getCouponInfo.ashx")
    Observable<CouponInfoWo> getCouponInfo(@Field("type") Integer type,
                                           @Field("cardCount") Integer cardCount);


    /**
     * 修改查询时间接口
     *
     * @param CardID        点卡ID
     * @param ValidMethod   修改的method
     * @param ValidCode     接收的验证码（ 已发送的验证码）
     * @param NewPwd        修改的登录密码
     * */
    @FormUrlEncoded
    @POST("handler/updateValidMethod.ashx")
    Observable<StatusWo> updateValidMethod(@Field("cardID") Integer CardID,
                                           @Field("validMethod") Integer ValidMethod,
                                           @Field("validCode") String ValidCode,
                                           @Field("password") String NewPwd);


    /**
     *     获取需要的验证码（修改登录密码、修改查询时间）
     *     @param  userName 用户名---必须项
     */
    @FormUrlEncoded
    @POST("handler/getValidMethodCode.ashx")
    Observable<StatusWo> getValidMethodCode(@Field("userName") String userName);
}
