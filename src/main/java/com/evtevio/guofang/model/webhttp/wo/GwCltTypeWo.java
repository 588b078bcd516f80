package com.evtevio.guofang.model.webhttp.wo;

import java.io.Serializable;

public class GwCltTypeWo implements Serializable {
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

    public static class DataBean {
        private String cltType;
        private int iCount;

        public String getCltType() {
            return cltType;
        }

        public void setCltType(String cltType) {
            this.cltType = cltType;
        }

        public int getiCount() {
            return iCount;
        }

        public void setiCount(int iCount) {
            this.iCount = iCount;
        }
    }
}
