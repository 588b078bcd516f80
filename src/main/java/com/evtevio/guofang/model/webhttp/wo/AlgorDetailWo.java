/*
 * Holds a nested result: data contains algorInfo, a list whose entries each carry one
 * algorithmList string. A value is reached through
 * getData().getAlgorInfo().get(i).getAlgorithmList(), and data and the list are null until set, so
 * each step needs a check.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class AlgorDetailWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    private DataBean data;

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
            /**
             * Kept as one raw string; nothing here splits or parses it.
             */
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
