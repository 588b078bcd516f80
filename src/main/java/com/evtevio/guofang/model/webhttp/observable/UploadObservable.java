/*
 * Declares three ways to send files to handler/upload: a single MultipartBody.Part under
 * @Multipart, a whole caller-built MultipartBody as the request body, or a list of parts.
 */
package com.evtevio.guofang.model.webhttp.observable;

import com.evtevio.guofang.bean.BaseResponseBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface UploadObservable {

    /**
     * 文件上传
     * 注解 @Multipart 标记该请求是用于文件上传的
     *
     * @param file 上传的文件
     * @return 返回Upload的Observable
     */
    @Multipart
    @POST("handler/upload")
    Observable<BaseResponseBean> postUpload(@Part MultipartBody.Part file);

    /**
     * 文件上传
     * 以体的形式上传文件
     *
     * @return 返回Upload的Observable
     */
    @POST("handler/upload")
    Observable<BaseResponseBean<String>> uploadFileWithRequestBody(@Body MultipartBody body);

    /**
     * 文件上传
     * 传入parts
     *
     * @return 返回Upload的Observable
     */
    @Multipart
    @POST("handler/upload")
    Observable<BaseResponseBean<String>> uploadFilesWithParts(@Part List<MultipartBody.Part> partList);
}
