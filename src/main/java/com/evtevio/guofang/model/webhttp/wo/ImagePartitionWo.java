/*
 * Holds a response whose payload is one nested DataBean, on top of the status and err inherited
 * from StatusWo. DataBean carries a single url string and two independent lists: ColorBean
 * entries, each with one colorData string, and DefimageBean entries, each with one defImageUrl
 * string.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class ImagePartitionWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    /**
     * Null until set, so check it before reaching url or either list.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String url;
        /**
         * Either list may be null or empty, and nothing here links an entry in color to an entry
         * in defimage by index or count.
         */
        private List<ColorBean> color;
        private List<DefimageBean> defimage;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public List<ColorBean> getColor() {
            return color;
        }

        public void setColor(List<ColorBean> color) {
            this.color = color;
        }

        public List<DefimageBean> getDefimage() {
            return defimage;
        }

        public void setDefimage(List<DefimageBean> defimage) {
            this.defimage = defimage;
        }

        public static class ColorBean {
            private String colorData;

            public String getColorData() {
                return colorData;
            }

            public void setColorData(String colorData) {
                this.colorData = colorData;
            }
        }

        public static class DefimageBean {
            private String defImageUrl;

            public String getDefImageUrl() {
                return defImageUrl;
            }

            public void setDefImageUrl(String defImageUrl) {
                this.defImageUrl = defImageUrl;
            }
        }
    }
}
