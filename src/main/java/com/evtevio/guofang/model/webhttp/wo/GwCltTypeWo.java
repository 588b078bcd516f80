/*
 * Holds one data object with a cltType string and an iCount int; data is null until set.
 */
package com.evtevio.guofang.model.webhttp.wo;

public class GwCltTypeWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String cltType;
        private int iCount;

        public String getCltType() {
            return cltType;
        }

        public void setCltType(String cltType) {
            this.cltType = cltType;
        }

        /**
         * The getter follows the field name exactly, which gives getiCount with a lower-case i.
         */
        public int getiCount() {
            return iCount;
        }

        public void setiCount(int iCount) {
            this.iCount = iCount;
        }
    }
}
