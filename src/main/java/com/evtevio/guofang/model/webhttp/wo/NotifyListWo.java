/*
 * Holds a status response with a count and a list of entries, each carrying id, title,
 * simpleFbTime and readed.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.io.Serializable;
import java.util.List;

public class NotifyListWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    /**
     * count is a separate int, 0 when never set, and is not derived from or checked against the
     * size of data.
     */
    private int count;
    private List<DataBean> data;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Unlike the other nested beans in these classes, apart from the outer types, this one
     * implements Serializable, so a single entry can go through Java serialization on its own.
     */
    public static class DataBean implements Serializable {
        private int id;
        private String title;
        private String simpleFbTime;
        /**
         * readed is held as a String, not a boolean; compare its text directly.
         */
        private String readed;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSimpleFbTime() {
            return simpleFbTime;
        }

        public void setSimpleFbTime(String simpleFbTime) {
            this.simpleFbTime = simpleFbTime;
        }

        public String getReaded() {
            return readed;
        }

        public void setReaded(String readed) {
            this.readed = readed;
        }
    }
}
