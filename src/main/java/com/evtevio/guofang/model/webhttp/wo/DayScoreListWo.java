/*
 * Holds a continuationdays count, a today string and listData, a list whose entries each pair a
 * score with an allow flag.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class DayScoreListWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    /**
     * An int that reads 0 when unset.
     */
    private int continuationdays;
    /**
     * Kept as raw text; nothing here parses it or ties it to an entry of listData.
     */
    private String today;
    private List<DataBean> listData;

    public int getContinuationdays() {
        return continuationdays;
    }

    public void setContinuationdays(int continuationdays) {
        this.continuationdays = continuationdays;
    }

    public String getToday() {
        return today;
    }

    public void setToday(String today) {
        this.today = today;
    }

    public List<DataBean> getListData() {
        return listData;
    }

    public void setListData(List<DataBean> listData) {
        this.listData = listData;
    }

    public static class DataBean {
        /**
         * A float here, whereas CardDictionaryWo keeps score as an int.
         */
        private float score;
        /**
         * Reads false when unset, so a missing flag means not allowed.
         */
        private boolean allow;

        public float getScore() {
            return score;
        }

        public void setScore(float score) {
            this.score = score;
        }

        public boolean isAllow() {
            return allow;
        }

        public void setAllow(boolean allow) {
            this.allow = allow;
        }
    }
}
