/*
 * Holds a serializable result made of status, err and one DataBean. The DataBean has two keyword
 * strings, an Approximation float and an imgData list of ImgDataBean entries, each with an
 * imgType, a description and a string list. Apart from the plain accessors, DataBean.getImageCode
 * folds the entries' imgType values into one semicolon-separated string.
 */
package com.evtevio.guofang.model.webhttp.wo;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GraphTransWo implements Serializable {
    private static final long serialVersionUID = 11112222L;

    private int status;
    private String err;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String keyWordCn;
        private String keyWordEn;
        private List<ImgDataBean> imgData;
        /**
         * Float field, which reads 0.0f when never set.
         */
        private float Approximation;

        public float getApproximation() {
            return Approximation;
        }

        public void setApproximation(float approximation) {
            Approximation = approximation;
        }

        public String getKeyWordCn() {
            return keyWordCn;
        }

        public void setKeyWordCn(String keyWordCn) {
            this.keyWordCn = keyWordCn;
        }

        public String getKeyWordEn() {
            return keyWordEn;
        }

        public void setKeyWordEn(String keyWordEn) {
            this.keyWordEn = keyWordEn;
        }

        public List<ImgDataBean> getImgData() {
            return imgData;
        }

        public void setImgData(List<ImgDataBean> imgData) {
            this.imgData = imgData;
        }


        /**
         * Walks imgData in order, skips entries whose imgType is null or empty according to
         * TextUtils.isEmpty, and joins the rest with ';' and no trailing separator. For example,
         * types "01", "" and "05" give "01;05". A null list, an empty list, or a list whose types
         * are all empty yields "" rather than null.
         */
        public String getImageCode() {
            String imageCode = "";
            if (imgData != null && imgData.size() > 0) {
                for (int i = 0; i < imgData.size(); i++) {
                    if (TextUtils.isEmpty(imgData.get(i).getImgType())) {
                        continue;
                    }
                    // imageCode stays empty only until the first type is kept, because empty types
                    // are skipped above. This test therefore tells whether a separator must come
                    // first.
                    if (imageCode.equals("")) {
                        imageCode += imgData.get(i).getImgType();
                    } else {
                        imageCode += ";" + imgData.get(i).getImgType();
                    }
                }
            }
            return imageCode;
        }

        public static class ImgDataBean implements Serializable {

            private String imgType;
            private String imgTypeDes;

            /**
             * Stored as given; getImageCode does not read it.
             */
            private List<String> markImgList;

            public String getImgType() {
                return imgType;
            }

            public void setImgType(String imgType) {
                this.imgType = imgType;
            }

            public String getImgTypeDes() {
                return imgTypeDes;
            }

            public void setImgTypeDes(String imgTypeDes) {
                this.imgTypeDes = imgTypeDes;
            }

            public List<String> getMarkImgList() {
                return markImgList;
            }

            public void setMarkImgList(List<String> markImgList) {
                this.markImgList = markImgList;
            }
        }
    }
}
