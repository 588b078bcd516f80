/*
 * Holds a status response with a needUpdate flag and a nested UpdateInfoBean holding version,
 * versionCode, updateInformation and URL.
 */
package com.evtevio.guofang.model.webhttp.wo;

public class UpdateInfoWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    /**
     * needUpdate and updateInfo are set independently; nothing here requires updateInfo when
     * needUpdate is true, so check it for null.
     */
    private boolean needUpdate;
    private UpdateInfoBean updateInfo;

    /**
     * Under JavaBeans naming a boolean getter may start with get as well as is, so the property is
     * still needUpdate.
     */
    public boolean getNeedUpdate() {
        return needUpdate;
    }

    public void setNeedUpdate(boolean needUpdate) {
        this.needUpdate = needUpdate;
    }

    public UpdateInfoBean getUpdateInfo() {
        return updateInfo;
    }

    public void setUpdateInfo(UpdateInfoBean updateInfo) {
        this.updateInfo = updateInfo;
    }

    public static class UpdateInfoBean {
        /**
         * version is an int while versionCode is a string; if versionCode holds digits as text,
         * string order puts "10" before "9", whereas version compares as a number.
         */
        private int version;
        private String versionCode;
        private String updateInformation;
        private String URL;

        public int getVersion() {
            return version;
        }

        public void setVersion(int version) {
            this.version = version;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(String versionCode) {
            this.versionCode = versionCode;
        }

        public String getUpdateInformation() {
            return updateInformation;
        }

        public void setUpdateInformation(String updateInformation) {
            this.updateInformation = updateInformation;
        }

        public String getURL() {
            return URL;
        }

        public void setURL(String URL) {
            this.URL = URL;
        }
    }
}
