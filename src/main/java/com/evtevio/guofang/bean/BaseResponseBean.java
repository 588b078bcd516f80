package com.evtevio.guofang.bean;

/**
 * 上传接口的返回对象（UploadObservable），不读取任何字段
 */
public class BaseResponseBean<T> {
}
