/*
 * Declares the daily score endpoints. One posts a user name to fetch the day's score list. The
 * other posts an item name, date and score to record points and emits a StatusWo; score is a
 * primitive float, so it is always sent.
 */
package com.evtevio.guofang.model.webhttp.observable;

import com.evtevio.guofang.model.webhttp.wo.DayScoreListWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface BonusBenefitsObservable {

    /*
    * 每日积分
    * */

    @FormUrlEncoded
    @POST("score/getDayScoreList.ashx")
    Observable<DayScoreListWo> getDayScoreList(@Field("userName") String userName);


    /*
    * 添加积分值
    * */
    @FormUrlEncoded
    @POST("score/addScoreDetail.ashx")
    Observable<StatusWo> addScoreDetail(@Field("itemName") String itemName,
                                        @Field("scoreDate") String scoreDate,
                                        @Field("score") float score);
}
