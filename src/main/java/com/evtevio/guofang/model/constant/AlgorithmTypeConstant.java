/*
 * Maps the numeric type codes used for queries and recognition to display names and to SearchType
 * parameter names. Each mapping is a set of parallel arrays that share one index: a lookup finds
 * the code's position, then reads that same position in the name or parameter array.
 */
package com.evtevio.guofang.model.constant;

/**
 * 查询/识别内容的类型（算法类型）编码、名称和查询参数
 * 类型编码同时是 algorism.ashx 的 typeCode："0" 图像特征，"1" 中文，"2" 英文，"3" 图形要素，
 * "4"~"12" 其它查询内容。
 */
public class AlgorithmTypeConstant {

    /**
     * 图形识别添加查询内容：类型编码（与 TYPE_VALUE_ARRAY_DISTINGUISH 同序）
     * [0] 中文 [1] 英文 [2] 图形要素
     */
    public static final String[] TYPE_ARRAY_DISTINGUISH = {"1", "2", "3"};
    /**
     * Index i here is the name of code i in TYPE_ARRAY_DISTINGUISH, so both arrays must keep the
     * same length and order.
     */
    public static final String[] TYPE_VALUE_ARRAY_DISTINGUISH = {"中文", "英文", "图形要素"};

    /**
     * 商标查询的查询类型：类型编码（与 TYPE_VALUE_ARRAY_SEARCH 同序）
     * 位置 0,4,6,8,10 为汉字内容，1,5,7,9,11 为字母内容，2 为图形要素编码
     */
    public static final String[] TYPE_ARRAY_SEARCH_SUBMIT_PARAMS = {
            "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    /**
     * This array, TYPE_ARRAY_SEARCH_SUBMIT_PARAMS and SEARCH_TYPE_PARAMS each hold twelve entries
     * that line up by index; inserting into one without the others shifts every later mapping.
     */
    public static final String[] TYPE_VALUE_ARRAY_SEARCH = {
            "商标名称(中文)", "商标名称(英文)", "图形要素", "注册号",
            "申请人名称(中文)", "申请人名称(英文)", "申请人地址(中文)", "申请人地址(英文)",
            "代理机构(中文)", "代理机构(英文)", "共有人名称(中文)", "共有人名称(英文)"};

    /**
     * 查询接口 SearchType / Algorithm 中各类型的参数（与 TYPE_ARRAY_SEARCH_SUBMIT_PARAMS 同序）
     */
    private static final String[] SEARCH_TYPE_PARAMS = {
            "MarkCn", "MarkEn", "ImageCode", "RegNo",
            "HolderCn", "HolderEn", "AddrCn", "AddrEn",
            "AgentCn", "AgentEn", "CoHolderCn", "CoHolderEn"};

    /**
     * 类型编码转成查询接口的 SearchType 参数；不认识的编码原样返回
     */
    public static String getSearchTypeParamByAlgorithmType(String type) {
        // Linear scan: "5" matches index 4 and yields "HolderCn"; a null type matches nothing and
        // comes back as null.
        for (int i = 0; i < TYPE_ARRAY_SEARCH_SUBMIT_PARAMS.length; i++) {
            if (TYPE_ARRAY_SEARCH_SUBMIT_PARAMS[i].equals(type)) {
                return SEARCH_TYPE_PARAMS[i];
            }
        }
        return type;
    }

    /**
     * 类型编码的名称；不认识的编码原样返回
     */
    public static String getNameByType(String type) {
        // "0" is not among the twelve search codes, so it is checked before the scan.
        if ("0".equals(type)) {
            return "图像特征";
        }
        for (int i = 0; i < TYPE_ARRAY_SEARCH_SUBMIT_PARAMS.length; i++) {
            if (TYPE_ARRAY_SEARCH_SUBMIT_PARAMS[i].equals(type)) {
                return TYPE_VALUE_ARRAY_SEARCH[i];
            }
        }
        return type;
    }
}
