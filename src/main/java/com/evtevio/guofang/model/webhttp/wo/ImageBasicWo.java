/*
 * Holds a flat list of entries, each with three strings: an imageCode, an imageName and a
 * parentCode.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class ImageBasicWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String imageCode;
        private String imageName;
        /**
         * Only stored: nothing in the class connects parentCode to another entry's imageCode or
         * builds a tree from it.
         */
        private String parentCode;

        public String getImageCode() {
            return imageCode;
        }

        public void setImageCode(String imageCode) {
            this.imageCode = imageCode;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public String getParentCode() {
            return parentCode;
        }

        public void setParentCode(String parentCode) {
            this.parentCode = parentCode;
        }
    }
}
