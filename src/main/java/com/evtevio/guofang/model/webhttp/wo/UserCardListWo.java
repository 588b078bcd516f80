/*
 * Holds a status response with a list of card entries. Each entry carries an id, cardNum, name, an
 * int cardType with a cardTypeab string, activeTime and endTime strings, and an activeState flag.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class UserCardListWo extends StatusWo {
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
         * id is a boxed Integer, so it stays null when absent, while cardType, an int, falls back
         * to 0; unboxing a null id into an int throws NullPointerException.
         */
        private Integer id;
        private String cardNum;
        private String name;
        /**
         * cardType and cardTypeab sit side by side, and nothing here keeps them consistent.
         */
        private int cardType;
        private String cardTypeab;
        /**
         * activeTime and endTime are raw strings; no check here puts endTime after activeTime.
         */
        private String activeTime;
        private String endTime;
        /**
         * activeState is stored as given, not worked out from the two times.
         */
        private boolean activeState;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getCardNum() {
            return cardNum;
        }

        public void setCardNum(String cardNum) {
            this.cardNum = cardNum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

        public String getCardTypeab() {
            return cardTypeab;
        }

        public void setCardTypeab(String cardTypeab) {
            this.cardTypeab = cardTypeab;
        }

        public String getActiveTime() {
            return activeTime;
        }

        public void setActiveTime(String activeTime) {
            this.activeTime = activeTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public boolean isActiveState() {
            return activeState;
        }

        public void setActiveState(boolean activeState) {
            this.activeState = activeState;
        }
    }
}
