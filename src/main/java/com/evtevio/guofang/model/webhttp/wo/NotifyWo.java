/*
 * Holds a status response whose payload is a single title and message pair.
 */
package com.evtevio.guofang.model.webhttp.wo;

public class NotifyWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    /**
     * Null until set, so check it before calling getTitle or getMessage.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        private String message;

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
    }
}
