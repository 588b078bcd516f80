/*
 * Declares a Retrofit service whose methods each send one form-encoded POST to a relative handler
 * path and return an RxJava Observable of the converted reply. The calls cover password and
 * profile changes, user info and logout, notices, update logs, device remarks, device lists,
 * device authorization and code requests. A Retrofit instance builds the implementation: its base
 * URL completes each path, and its converter turns the body into StatusWo, UserInfoWo or another
 * reply type. Each subscription to a returned Observable runs its own HTTP request, so subscribing
 * twice posts twice.
 */
package com.evtevio.guofang.model.webhttp.observable;

import com.evtevio.guofang.model.webhttp.wo.DeviceWo;
import com.evtevio.guofang.model.webhttp.wo.NotifyListWo;
import com.evtevio.guofang.model.webhttp.wo.NotifyWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.UpdateLogListWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Every method pairs FormUrlEncoded with at least one Field, which Retrofit requires; a form
 * method without any Field is rejected when Retrofit loads it.
 */
public interface UserLoginedObservable {

    //获取验证码
    @FormUrlEncoded
    @POST("handler/getNewPasswordCode.ashx")
    Observable<StatusWo> getNewPasswordCode(@Field("userName")  String userName);

    /**
     * Sends three form fields named oldPassword, newPassword and validCode; a null String is left
     * out of the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("handler/updatePassword.ashx")
    Observable<StatusWo> updatePassword(@Field("oldPassword")  String oldPassword,
                                        @Field("newPassword")  String newPassword,
                                        @Field("validCode")  String validCode
    );

    /**
     * All fourteen parameters are String and bound by position, so swapping two arguments still
     * compiles but posts values under the wrong keys; pass null to leave a field out of the form.
     */
    @FormUrlEncoded
    @POST("handler/updateUserInfo.ashx")
    Observable<StatusWo> updateUserInfo(@Field("name")  String name,
                                        @Field("mobile")  String mobile,
                                        @Field("email")  String email,
                                        @Field("address")  String address,
                                        @Field("country")  String country,
                                        @Field("area")  String area,
                                        @Field("contact")  String contact,
                                        @Field("contactTel")  String contactTel,
                                        @Field("contactMobile")  String contactMobile,
                                        @Field("contactEmail")  String contactEmail,
                                        @Field("checkMethod")  String checkMethod

            ,@Field("newCheckMethod")String newCheckMethod
            ,@Field("unBindCode")String unBindCode
            ,@Field("bindCode")String bindCode
                                        );

    @FormUrlEncoded
    @POST("handler/userInfo.ashx")
    Observable<UserInfoWo> userInfo(@Field("userName") String userName);

    @FormUrlEncoded
    @POST("handler/logout.ashx")
    Observable<StatusWo> logout(@Field("userName") String userName);

    /**
     * ntType is a boxed Integer, so null drops the key, while a number is sent as its decimal
     * text, for example 2 becomes ntType=2.
     */
    @FormUrlEncoded
    @POST("handler/getNotifyList.ashx")
    Observable<NotifyListWo> getNotifyList(@Field("ntType") Integer ntType);

    @FormUrlEncoded
    @POST("handler/getNotify.ashx")
    Observable<NotifyWo> getNotify(@Field("ntid") Integer ntid);

    @FormUrlEncoded
    @POST("handler/getNotifyReaded.ashx")
    Observable<StatusWo> getNotifyReaded(@Field("ntid") Integer ntid);

    @FormUrlEncoded
    @POST("handler/getUpdateInfoList.ashx")
    Observable<UpdateLogListWo> getUpdateInfoList(@Field("userName") String userName);

    /**
     * Fields are added in parameter order, so updateDeviceRemark(12, "x") posts
     * deviceID=12&remark=x.
     */
    @FormUrlEncoded
    @POST("handler/updateDeviceRemark.ashx")
    Observable<StatusWo> updateDeviceRemark
            (@Field("deviceID") Integer deviceID,@Field("remark") String remark);


    /**
     * Takes the same two fields as updateDeviceRemark and differs only in the handler path it
     * posts to.
     */
    @FormUrlEncoded
    @POST("handler/updateDeviceRemarkb.ashx")
    Observable<StatusWo> updateDeviceRemarkb
            (@Field("deviceID") Integer deviceID,@Field("remark") String remark);

    /**
     * deviceID is a primitive int, so it is always sent, and 0 goes out as deviceID=0 instead of
     * being omitted.
     */
    @FormUrlEncoded
    @POST("handler/deleteDevice.ashx")
    Observable<StatusWo> deleteDevice(@Field("deviceID") int deviceID);

    @FormUrlEncoded
    @POST("handler/deviceList.ashx")
    Observable<DeviceWo> deviceList(@Field("mainDevice") int mainDevice);

    @FormUrlEncoded
    @POST("handler/deviceListb.ashx")
    Observable<DeviceWo> deviceListb(@Field("mainDevice") int mainDevice);

    @FormUrlEncoded
    @POST("handler/updateMainDevice.ashx")
    Observable<StatusWo> updateMainDevice(@Field("deviceID") int deviceID,@Field("validCode")  String validCode);

    @FormUrlEncoded
    @POST("handler/updateAuthorize.ashx")
    Observable<StatusWo> updateAuthorize(@Field("deviceID")  int deviceID);
    @FormUrlEncoded
    @POST("handler/updateAuthorizeb.ashx")
    Observable<StatusWo> updateAuthorizeb(@Field("deviceID")  int deviceID);

    @FormUrlEncoded
    @POST("handler/updateAuthorizeStop.ashx")
    Observable<StatusWo> updateAuthorizeStop(@Field("deviceID") int deviceID);

    @FormUrlEncoded
    @POST("handler/getUnBindCode.ashx")
    Observable<StatusWo> getUnBindCode(@Field("userName") String userName);

    @FormUrlEncoded
    @POST("handler/getMainDeviceCode.ashx")
    Observable<StatusWo> getMainDeviceCode(@Field("userName") String userName);

    /**
     * checkMethod is a String here but an Integer in the other interface's code calls; both reach
     * the form as text, so "1" and 1 each post checkMethod=1.
     */
    @FormUrlEncoded
    @POST("handler/getBindCode.ashx")
    Observable<StatusWo> getBindCode(@Field("checkMethod") String  checkMethod,@Field("equipmentCode") String  equipmentCode);
}
