/*
 * Holds a status response plus a list of log entries, each a pair of strings, addTime and
 * describe.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class LogItemWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * addTime is the raw string, so sorting entries by time needs it parsed first.
         */
        private String addTime;
        private String describe;

        public String getAddTime() {
            return addTime;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }
    }
}
