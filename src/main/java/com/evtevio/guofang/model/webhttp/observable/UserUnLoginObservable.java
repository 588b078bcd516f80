/*
 * Declares a second Retrofit service of form-encoded POSTs: server time, verification codes,
 * password reset, two registration variants, platform update checks, the login calls and a system
 * notice. Each method returns an RxJava Observable that sends its request only when subscribed and
 * then emits the converted reply or an error. The login-style calls share the UserInfoWo reply
 * type with the user-info call of the other interface.
 */
package com.evtevio.guofang.model.webhttp.observable;

import com.evtevio.guofang.model.webhttp.wo.NotifitySysWo;
import com.evtevio.guofang.model.webhttp.wo.StandardTimeWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.UpdateInfoWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Boxed Integer parameters can be null, which drops that key from the form, while String values
 * are form-encoded as given.
 */
public interface UserUnLoginObservable {

    //获取服务器时间
    @FormUrlEncoded
    @POST("handler/getSrvtime.ashx")
    Observable<StandardTimeWo> getSrvtime(@Field("timeType")  Integer timeType);

    @FormUrlEncoded
    @POST("handler/getValidCode.ashx")
    Observable<StatusWo> getValidCode(@Field("userName")  String userName);
    /**
     * Fields go out in parameter order, so checkMethod 1 with equipmentCode "x" posts
     * checkMethod=1&equipmentCode=x.
     */
    @FormUrlEncoded
    @POST("handler/getPasswordCode.ashx")
    Observable<StatusWo> getPasswordCode(@Field("checkMethod")  Integer checkMethod,@Field("equipmentCode")String equipmentCode);
    @FormUrlEncoded
    @POST("handler/changePasswordCode.ashx")
    Observable<StatusWo> changePasswordCode(@Field("checkMethod")  Integer checkMethod,
                                            @Field("equipmentCode")String equipmentCode,
                                        @Field("validCode")String validCode,
                                            @Field("password")String password
                                        );

    /**
     * Eight positional parameters mix String and Integer; the compiler catches a swap between the
     * two kinds, but not between two Strings such as mobile and email.
     */
    @FormUrlEncoded
    @POST("handler/register.ashx")
    Observable<StatusWo> register(@Field("userName")  String userName,
                                     @Field("password")String password,
                                      @Field("checkMethod")Integer checkMethod,
                                      @Field("mobile")String mobile,
                                      @Field("email")String email,
                                      @Field("name")String name,
                                  @Field("validCode")String validCode,
                                     @Field("isInstitution")Integer isInstitution
    );

    /**
     * Posts to its own handler with a smaller field set than register and no password field.
     */
    @FormUrlEncoded
    @POST("handler/registerb.ashx")
    Observable<StatusWo> registerb(
                                  @Field("regType")Integer regType,
                                  @Field("mainMobile")String mainMobile,
                                  @Field("mobile")String mobile,
                                   @Field("validCode")String validCode,
                                   @Field("isInstitution")Integer isInstitution
    );

    /**
     * Both values are Integer and sent as decimal text; a null version omits the key instead of
     * sending zero.
     */
    @FormUrlEncoded
    @POST("handler/platformUpdate.ashx")
    Observable<UpdateInfoWo> platformUpdate(@Field("platformID") Integer platformID, @Field("version") Integer version);

    /**
     * The only form field is time, a String the caller formats; nothing here builds or checks it.
     */
    @FormUrlEncoded
    @POST("handler/autoLogin.ashx")
    Observable<UserInfoWo> autoLogin(@Field("time") String time);

    @FormUrlEncoded
    @POST("handler/login.ashx")
    Observable<UserInfoWo> login(@Field("userName") String userName, @Field("password") String password);

    @FormUrlEncoded
    @POST("handler/loginb.ashx")
    Observable<UserInfoWo> loginb(@Field("userName") String userName, @Field("validCode") String validCode);

    /**
     * Same two fields and reply type as loginb; only the handler path differs.
     */
    @FormUrlEncoded
    @POST("handler/loginCheck.ashx")
    Observable<UserInfoWo> loginCheck(@Field("userName") String userName, @Field("validCode") String validCode);

    @FormUrlEncoded
    @POST("handler/getNotifySys.ashx")
    Observable<NotifitySysWo> getNotifySys(@Field("name") String name);

    /**
     * The Java name registerCode differs from its getRegisterCode path, so a search by path name
     * finds this method.
     */
    @FormUrlEncoded
    @POST("handler/getRegisterCode.ashx")
    Observable<StatusWo> registerCode(@Field("userName") String userName,
                                      @Field("checkMethod") Integer checkMethod,
                                      @Field("equipmentCode")String equipmentCode
                                      );
    @FormUrlEncoded
    @POST("handler/getRegisterCodeb.ashx")
    Observable<StatusWo> registerCodeb(
            @Field("userName") String userName,
             @Field("equipmentCode")String equipmentCode
    );
}
