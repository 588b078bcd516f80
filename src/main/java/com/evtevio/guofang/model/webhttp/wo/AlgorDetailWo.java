package com.evtevio.guofang.model.webhttp.wo;

import java.io.Serializable;
import java.util.List;

public class AlgorDetailWo implements Serializable {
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
        private List<AlgorInfoBean> algorInfo;

        public List<AlgorInfoBean> getAlgorInfo() {
            return algorInfo;
        }

        public void setAlgorInfo(List<AlgorInfoBean> algorInfo) {
            this.algorInfo = algorInfo;
        }

        public static class AlgorInfoBean {
            private String algorithmList;

            public String getAlgorithmList() {
                return algorithmList;
            }

            public void setAlgorithmList(String algorithmList) {
                this.algorithmList = algorithmList;
            }
        }
    }
}
