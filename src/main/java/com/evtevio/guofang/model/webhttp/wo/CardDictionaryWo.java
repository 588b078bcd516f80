/*
 * Holds a list of card entries, each with an id, name, cardType, cardTypeab, price and score.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.io.Serializable;
import java.util.List;

public class CardDictionaryWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Implements Serializable itself, so an entry can go through Java serialization alone; its
     * fields are primitives and Strings, so nothing else has to be serializable. No
     * serialVersionUID is declared, so the ID is computed from the class and changes when its
     * fields change.
     */
    public static class DataBean implements Serializable {
        /**
         * int fields read 0 when unset, so 0 cannot be told apart from a missing value.
         */
        private int id;
        private String name;
        private int cardType;
        private String cardTypeab;
        /**
         * Stored as a float, so a price such as 0.1 is held only approximately.
         */
        private float price;
        private int score;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }
    }
}
