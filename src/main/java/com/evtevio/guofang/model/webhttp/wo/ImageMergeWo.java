/*
 * Holds data, whose url list wraps one imgUrl string per UrlBean. The first URL is
 * getData().getUrl().get(0).getImgUrl(), which needs data and the list to be non-null and the list
 * to be non-empty.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class ImageMergeWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private List<UrlBean> url;

        public List<UrlBean> getUrl() {
            return url;
        }

        public void setUrl(List<UrlBean> url) {
            this.url = url;
        }

        /**
         * Each UrlBean carries just one string, with no parsing or checks.
         */
        public static class UrlBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
