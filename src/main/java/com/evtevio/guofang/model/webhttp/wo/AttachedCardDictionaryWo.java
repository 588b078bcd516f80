/*
 * Holds a list of attached cards, each with an id, a name and a price.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class AttachedCardDictionaryWo extends StatusWo {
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
         * id is an Integer and stays null when unset, while the float price reads 0, so a zero
         * price cannot be told from a missing one.
         */
        private Integer id;
        private String name;
        /**
         * A float cannot hold most decimal amounts exactly; 0.1 is stored as about 0.100000001,
         * and totals built from these prices carry that rounding.
         */
        private float price;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public float getPrice() {
            return price;
        }

        public void setPrice(float price) {
            this.price = price;
        }
    }
}
