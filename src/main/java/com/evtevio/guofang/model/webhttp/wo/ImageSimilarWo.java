package com.evtevio.guofang.model.webhttp.wo;

/**
 * The similar-image answer has the merge answer's shape (data.url[].imgUrl); it stays a type of its
 * own because BrandContract's views tell the answers apart by their types.
 */
public class ImageSimilarWo extends ImageMergeWo {
}
