/*
 * Holds a status response with a list of entries, each made of versionCode, publishDate and
 * updateInformation strings.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class UpdateLogListWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String versionCode;
        /**
         * publishDate is raw text; sorting it as a string matches date order only if every entry
         * uses the same fixed-width format.
         */
        private String publishDate;
        private String updateInformation;

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getPublishDate() {
            return publishDate;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getUpdateInformation() {
            return updateInformation;
        }

        public void setUpdateInformation(String updateInformation) {
            this.updateInformation = updateInformation;
        }
    }
}
