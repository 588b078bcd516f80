/*
 * Declares the trademark API as Retrofit methods that each POST to an .ashx handler under the base
 * URL and emit the parsed reply through an RxJava Observable. All but uploadFile are form-encoded,
 * so each argument becomes one form field named by its @Field annotation, and Retrofit leaves out
 * any field whose boxed value is null. uploadFile instead sends a caller-built MultipartBody as
 * the raw body. The filter, search, agent-page and task-id list queries all decode into
 * BrandItemInfoWo. Wire names can differ from parameter names and in case: searchByImg sends
 * cnContent as CnContent, graphTranslation as cnContent, and searchTradeMarkInfo sends markKeyword
 * as Content.
 */
package com.evtevio.guofang.model.webhttp.observable;

import com.evtevio.guofang.model.webhttp.wo.AlgorDetailWo;
import com.evtevio.guofang.model.webhttp.wo.AlgorismTypeWo;
import com.evtevio.guofang.model.webhttp.wo.AlgorismWo;
import com.evtevio.guofang.model.webhttp.wo.BrandBulletinWo;
import com.evtevio.guofang.model.webhttp.wo.BrandGoodsWo;
import com.evtevio.guofang.model.webhttp.wo.BrandInfoWo;
import com.evtevio.guofang.model.webhttp.wo.BrandItemInfoWo;
import com.evtevio.guofang.model.webhttp.wo.BrandProcessWo;
import com.evtevio.guofang.model.webhttp.wo.GraphTransWo;
import com.evtevio.guofang.model.webhttp.wo.GwCltTypeWo;
import com.evtevio.guofang.model.webhttp.wo.GwTaskIdWo;
import com.evtevio.guofang.model.webhttp.wo.ImageMergeWo;
import com.evtevio.guofang.model.webhttp.wo.ImagePartitionWo;
import com.evtevio.guofang.model.webhttp.wo.ImageSimilarWo;
import com.evtevio.guofang.model.webhttp.wo.ImageWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.TaskIDWo;
import com.evtevio.guofang.model.webhttp.wo.TaskWo;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/*
* 商标接口
* */

public interface BrandObservable {

    /**
     * 获取商标公告信息
     *
     * @param MarkNo    商标编号
     * @param MarkClass 商标种类
     * @return 返回包含`获取商标公告信息`的Observbale
     * 注释：MarkNo和MarkClass为必须项
     */
    @FormUrlEncoded
    @POST("handler/getBulletinInfo.ashx")
    Observable<BrandBulletinWo> getBulletinInfo(@Field("MarkNo") String MarkNo,
                                                @Field("MarkClass") Integer MarkClass);

    /**
     * 获取TM信息
     *
     * @param MarkNo    商标编号
     * @param MarkClass 商标种类
     * @return 返回包含`商标查询信息`的Observbale
     * 注释：MarkNo和MarkClass为必须项
     */
    @FormUrlEncoded
    @POST("handler/getTmInfbyMarkNo.ashx")
    Observable<BrandInfoWo> getTmInfbyMarkNo(@Field("MarkNo") String MarkNo,
                                             @Field("MarkClass") Integer MarkClass);

    /**
     * @param MarkNo    商标编号
     * @param MarkClass 商标种类
     * @return 返回包含`商标流程信息`的Observbale
     * 注释：MarkNo和MarkClass为必须项
     */
    @FormUrlEncoded
    @POST("handler/getMarkProcess.ashx")
    Observable<BrandProcessWo> getMarkProcess(@Field("MarkNo") String MarkNo,
                                              @Field("MarkClass") Integer MarkClass);

    /**
     * 获取商标相关商品信息
     *
     * @param MarkNo    商标编号
     * @param MarkClass 商标种类
     * @return 返回包含相关商品信息的Observable
     * 注释：MarkNo和MarkClass为必须项
     */
    @FormUrlEncoded
    @POST("handler/getMarkGoods.ashx")
    Observable<BrandGoodsWo> getMarkGoods(@Field("MarkNo") String MarkNo,
                                          @Field("MarkClass") Integer MarkClass);


    /**
     * 获取图片合并
     *
     * @param SrcImgID 商标id
     * @param Num      合并块数
     * @returns 返回包含图片合并信息
     * 注释：SrcImgID和Num为必须项
     */
    @FormUrlEncoded
    @POST("handler/imgMerge.ashx")
    Observable<ImageMergeWo> imgMerge(@Field("SrcImgID") String SrcImgID,
                                      @Field("Num") String Num);

    /**
     * 图像分块
     *
     * @param SrcImgID 商标编号ID
     * @return 返回包含图像分块信息
     * 注释：SrcImgID为必须项
     */
    @FormUrlEncoded
    @POST("handler/imgPartition.ashx")
    Observable<ImagePartitionWo> imgPartition(@Field("SrcImgID") String SrcImgID);


    /**
     * 图形翻译
     * @param SrcImgID 商标编号ID  ----- 必须项
     * @param isAutoImgToImgbasic 双元素是否自动图文元素编码 (0:否 1:是)
     * @param isAutoImgToWord 双元素是否自动图形元素编码 (0:否 1:是)
     * */
    @FormUrlEncoded
    @POST("handler/GraphTranslation.ashx")
    Observable<GraphTransWo> graphTranslation(@Field("SrcImgID") String SrcImgID,
                                              @Field("isAutoImgToWord") Integer isAutoImgToWord,
                                              @Field("isAutoImgToImgbasic") Integer isAutoImgToImgbasic,
                                              @Field("UnionType") String UnionType,
                                              @Field("cnContent") String cnContent,
                                              @Field("enContent") String enContent
    );

    /**
     * 图片相似商标
     *
     * @param SrcImgID 获取相似图片编号ID ---- 必须项
     * @param ImgIDs   获取相似图片编号ID 集合
     * @param TopCount 最相似的前几个值
     * @return 返回图片相似商标信息
     * 注释：SrcImgID为必须项
     */
    @FormUrlEncoded
    @POST("handler/getSimilarImg.ashx")
    Observable<ImageSimilarWo> getSimilarImg(@Field("SrcImgID") String SrcImgID,
                                             @Field("ImgIDs") String ImgIDs,
                                             @Field("TopCount") Integer TopCount);

    /**
     * 活动商标信息过滤查询！ 根据类型，国家、公告期分类查询并显示列表
     * @param TaskID 任务ID ---- 必须项
     * @param MarkKeyStr  查询关键字（检索ID 商标编号）
     * @param State 商标状态过滤（0：全部或其他，1：待审，2：审核中，3：无效，4：有效）
     * */

    @FormUrlEncoded
    @POST("handler/getTMByFilter.ashx")
    Observable<BrandItemInfoWo> getTMByFilter(@Field("TaskID") Integer TaskID,
                                              @Field("State") Integer State,
                                              @Field("MarkKeyStr") String MarkKeyStr,
                                              @Field("MarkGroup") String MarkGroup);

    /*
     * 商标检索ID
     * */
    @FormUrlEncoded
    @POST("handler/getTaskID.ashx")
    Observable<TaskIDWo> getTaskID(@Field("userName") String userName);



    /*
    * 高级查询的过滤条件接口
    * */
    @FormUrlEncoded
    @POST("handler/algorismType.ashx")
    Observable<AlgorismTypeWo> algorismType(@Field("userName") String userName);

    /*
    * 获取查询算法出的接口
    * */
    @FormUrlEncoded
    @POST("handler/algorism.ashx")
    Observable<AlgorismWo> algorism(@Field("typeCode") String typeCode);


    /*
    * 根据检索ID获取代理页任务ID
    * */
    @FormUrlEncoded
    @POST("handler/getGwTaskID.ashx")
    Observable<GwTaskIdWo> getGwTaskID(@Field("TaskID") Integer TaskID);

    /*
    * 获取代理团队成员填写的关联客户信息
    * */
    @FormUrlEncoded
    @POST("handler/GetGwCltType.ashx")
    Observable<GwCltTypeWo> GetGwCltType(@Field("userName") String userName);

    /*
    * 根据代理页代理团队成员创建的关联客户任务ID获得商标信息列表
    * */
    @FormUrlEncoded
    @POST("handler/GetGwSearchResult.ashx")
    Observable<BrandItemInfoWo> GetGwSearchResult(@Field("GwTaskID") String GwTaskID,
                                                  @Field("SortType") String SortType,
                                                  @Field("BeginRow") Integer BeginRow,
                                                  @Field("EndRow") Integer EndRow);

    /*
    * 代理页查询页面，传入关联客户任务ID获得商标信息列表
    * */
    @FormUrlEncoded
    @POST("handler/GetGwSearchResultByTaskID.ashx")
    Observable<BrandItemInfoWo> GetGwSearchResultByTaskID(@Field("TaskID") String TaskID,
                                                          @Field("SortType") String SortType,
                                                          @Field("BeginRow") Integer BeginRow,
                                                          @Field("EndRow") Integer EndRow);

    /*
    * 根据代理页客户任务ID获得商标信息列表
    * */
    @FormUrlEncoded
    @POST("handler/GetComSearchResultByTaskID.ashx")
    Observable<BrandItemInfoWo> getComSearchResultByTaskID(@Field("TaskID") String TaskID,
                                                           @Field("cltType") String cltType,
                                                           @Field("SortType") String SortType,
                                                           @Field("BeginRow") Integer BeginRow,
                                                           @Field("EndRow") Integer EndRow);

    /**
     * Overload of the five-argument getComSearchResultByTaskID that posts to the same handler but
     * sends no cltType field. Java picks between the two by argument count, so a four-argument
     * call lands here. Passing null as cltType to the other overload gives the same form, since
     * Retrofit drops null fields. SortType is passed through unchanged as the sort key. BeginRow
     * and EndRow bound the row range that is requested.
     */
    @FormUrlEncoded
    @POST("handler/GetComSearchResultByTaskID.ashx")
    Observable<BrandItemInfoWo> getComSearchResultByTaskID(@Field("TaskID") String TaskID,
                                                           @Field("SortType") String SortType,
                                                           @Field("BeginRow") Integer BeginRow,
                                                           @Field("EndRow") Integer EndRow);

    /**
     * 通过检索ID获取商标信息列表
     * @param TaskID  任务id
     * @param SortType 获取商标信息按照什么排序
     * @param BeginRow 查询起始行
     * @param EndRow 查询结束行
     * */
    @FormUrlEncoded
    @POST("handler/getSearchResultByTaskID.ashx")
    Observable<BrandItemInfoWo> getSearchResultByTaskID(@Field("TaskID") Integer TaskID,
                                                        @Field("SortType") String SortType,
                                                        @Field("BeginRow") Integer BeginRow,
                                                        @Field("EndRow") Integer EndRow,
                                                        @Field("dataType") Integer dataType,
                                                        @Field("cltType") Integer cltType);


    /**
     * 根据商标检索ID以图查询商标信息列表
     *
     * @param TaskID                    商标任务ID
     * @param FrontCount                前方返回的条数
     * @param QueryMode                 查询方式
     * @param SrcImgID                  图片编号ID   ---  必须
     * @param ImgIDs                    图片文件ID
     * @param cnContent                 中文商标名称
     * @param enContent                 英文商标名称
     * @param imageCode                 图片类型
     * @param markClass                 商标分类
     * @param markGroup                 疑似组别
     * @param imageQueryMode            图形储存方式索引算法
     * @param imageAlgorithm            图形查询方式算法
     * @param cnQueryMode               中文算法
     * @param cnAlgorithm               中文查询算法
     * @param enQueryMode               英文算法
     * @param enAlgorithm               英文查询方式算法
     * @param codeQueryMode             编码算法
     * @param codeAlgorithm             编码算法
     * @param state                     状态码
     * @param dateType                  日期类型
     * @param beginDate                 开始日期
     * @param endDate                   结束日起
     * @param selectImg                 是否带图搜索
     *  */

    @FormUrlEncoded
    @POST("handler/searchByImg.ashx")
    Observable<BrandItemInfoWo> searchByImg(@Field("TaskID") Integer TaskID,
                                            @Field("FrontCount") Integer FrontCount,
                                            @Field("QueryMode") String QueryMode,
                                            @Field("SrcImgID") String SrcImgID,
                                            @Field("ImgIDs") String ImgIDs,
                                            @Field("CnContent") String cnContent,
                                            @Field("EnContent") String enContent,
                                            @Field("ImageCode") String imageCode,
                                            @Field("MarkClass") String markClass,
                                            @Field("MarkGroup") String markGroup,
                                            @Field("ImageQueryMode") String imageQueryMode,
                                            @Field("ImageAlgorithm") String imageAlgorithm,
                                            @Field("CnQueryMode") String cnQueryMode,
                                            @Field("CnAlgorithm") String cnAlgorithm,
                                            @Field("EnQueryMode") String enQueryMode,
                                            @Field("EnAlgorithm") String enAlgorithm,
                                            @Field("CodeQueryMode") String codeQueryMode,
                                            @Field("CodeAlgorithm") String codeAlgorithm,
                                            @Field("State") String state,
                                            @Field("DateType") String dateType,
                                            @Field("BeginDate") String beginDate,
                                            @Field("EndDate") String endDate,
                                            @Field("selectImg") Integer selectImg);



    /**
     * 商标查询移动接口
     * @param TaskID                    商标任务ID,     ---必须
     * @param FrontCount                前方返回的条数,  ---必须
     * @param SearchMode                查询模式
     * @param SearchType                查询类型
     * @param markKeyword               搜索关键字
     * @param markClass                 商标分类
     * @param markGroup                 疑似组别
     * @param queryMode                 查询方式
     * @param algorithm                 查询算法
     * @param state                     状态码
     * @param dateType                  日期类型
     * @param beginDate                 开始日期
     * @param endDate                   结束日起
     * @param isGwQuery                 是否为代理查询
     * */
    @FormUrlEncoded
    @POST("handler/searchTradeMarkInfo.ashx")
    Observable<BrandItemInfoWo> searchTradeMarkInfo(@Field("TaskID") Integer TaskID,
                                                    @Field("FrontCount") Integer FrontCount,
                                                    @Field("SearchMode") String SearchMode,
                                                    @Field("SearchType") String SearchType,
                                                    @Field("Content") String markKeyword,
                                                    @Field("MarkClass") String markClass,
                                                    @Field("MarkGroup") String markGroup,
                                                    @Field("QueryMode") String queryMode,
                                                    @Field("Algorithm") String algorithm,
                                                    @Field("State") String state,
                                                    @Field("DateType") String dateType,
                                                    @Field("BeginDate") String beginDate,
                                                    @Field("EndDate") String endDate,
                                                    @Field("isGwQuery") Integer isGwQuery);

    /*
    * 获取支付账户
    * */
    @FormUrlEncoded
    @POST("handler/getTaskPayCode.ashx")
    Observable<StatusWo> getTaskPayCode(@Field("userName") String userName);

    /*
    * 支付
    * */
    @FormUrlEncoded
    @POST("handler/taskPay.ashx")
    Observable<StatusWo> taskPay(@Field("taskID") Integer taskID,
                                 @Field("validCode") String validCode);

    /*
    * 选择算法接口
    * */
    @FormUrlEncoded
    @POST("handler/getAlgorDetail.ashx")
    Observable<AlgorDetailWo> getAlgorDetail(@Field("QueryMethod") String QueryMethod,
                                             @Field("ContentType") String ContentType,
                                             @Field("AlgorType") String AlgorType);


    /*
    * 获取最新商标检索列表
    * */

    @FormUrlEncoded
    @POST("handler/getTaskList.ashx")
    Observable<TaskWo> getTaskList(@Field("pageSize") Integer pageSize,
                                   @Field("page") Integer page);

    /**
     * 图片上传
     */
    @POST("handler/uploadFile.ashx")
    Observable<ImageWo> uploadFile(@Body MultipartBody multipartBody);
}
