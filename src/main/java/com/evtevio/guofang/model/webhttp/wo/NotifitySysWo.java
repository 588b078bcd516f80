/*
 * Holds a status response with a notifyCount and a list of entries, each made of title, message,
 * begTime and endTime strings.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class NotifitySysWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    /**
     * notifyCount is stored apart from data and reads 0 when never set; nothing here keeps it
     * equal to data.size(), so a count of 3 can sit beside a list of 1 or a null list.
     */
    private int notifyCount;
    private List<DataBean> data;

    public int getNotifyCount() {
        return notifyCount;
    }

    public void setNotifyCount(int notifyCount) {
        this.notifyCount = notifyCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String message;
        /**
         * begTime and endTime are unparsed strings, and no check here puts begTime before endTime.
         */
        private String begTime;
        private String endTime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getBegTime() {
            return begTime;
        }

        public void setBegTime(String begTime) {
            this.begTime = begTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
