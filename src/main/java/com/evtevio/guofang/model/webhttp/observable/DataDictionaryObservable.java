package com.evtevio.guofang.model.webhttp.observable;

import com.evtevio.guofang.model.webhttp.wo.AreaWo;
import com.evtevio.guofang.model.webhttp.wo.ImageBasicWo;
import com.evtevio.guofang.model.webhttp.wo.ProductGroupWo;
import com.evtevio.guofang.model.webhttp.wo.ProductServiceWo;
import com.evtevio.guofang.model.webhttp.wo.ProductTypeWo;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/*
* 数据字典
* */
public interface DataDictionaryObservable {
    /*
   * 查询区域接口
   * */
    @FormUrlEncoded
    @POST("handler/listArea.ashx")
    Observable<AreaWo> listArea(@Field("code") String code,
                                @Field("parentID") Integer parentID);
    /*
    * 获取产品分类
    * */
    @FormUrlEncoded
    @POST("handler/listProductType.ashx")
    Observable<ProductTypeWo> listProductType(@Field("pageSize") Integer pageSize,
                                              @Field("page") Integer page);

    /*
    * 获取产品组别前缀字典
    * */
    @FormUrlEncoded
    @POST("handler/listProductGroup.ashx")
    Observable<ProductGroupWo> listProductGroup(@Field("code") String code);

    /*
    * 获取产品组别字典
    * */
    @FormUrlEncoded
    @POST("handler/productGroupList.ashx")
    Observable<ProductGroupWo> productGroupList(@Field("typeCode") String typeCode,
                                                @Field("groupCode") String groupCode,
                                                @Field("pageSize") Integer pageSize,
                                                @Field("page") Integer page);
    /*
   * 产品服务字典
   * */
    @FormUrlEncoded
    @POST("handler/productServiceList.ashx")
    Observable<ProductServiceWo> productServiceList(@Field("typeCode") String typeCode,
                                                    @Field("groupCode") String groupCode,
                                                    @Field("productName") String productName,
                                                    @Field("pageSize") Integer pageSize,
                                                    @Field("page") Integer page);

    /*
* 图形字典列表
* */
    @FormUrlEncoded
    @POST("handler/imageBasicList.ashx")
    Observable<ImageBasicWo> imageBasicList(@Field("parentCode") String code,
                                            @Field("pageSize") Integer pageSize,
                                            @Field("page") Integer page);

    /*
   * 获取产品服务前缀字典
   * */
    @FormUrlEncoded
    @POST("handler/listProductService.ashx")
    Observable<ProductServiceWo> listProductService(@Field("code") String code, @Field("id") String id);
}
