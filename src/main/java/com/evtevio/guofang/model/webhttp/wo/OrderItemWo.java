/*
 * Holds a status response with a list of orders, each carrying id, orderCode, orderTime, sumPrice
 * and payStatus.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class OrderItemWo extends StatusWo {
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
         * id is an int, so an absent id reads as 0.
         */
        private int id;
        private String orderCode;
        private String orderTime;
        /**
         * sumPrice is a float with about seven significant digits, so a total like 123456.78 is
         * stored only approximately; take care when summing or showing amounts.
         */
        private float sumPrice;
        /**
         * payStatus reads false both when the response says so and when it was never set.
         */
        private boolean payStatus;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderTime() {
            return orderTime;
        }

        public void setOrderTime(String orderTime) {
            this.orderTime = orderTime;
        }

        public float getSumPrice() {
            return sumPrice;
        }

        public void setSumPrice(float sumPrice) {
            this.sumPrice = sumPrice;
        }

        public boolean isPayStatus() {
            return payStatus;
        }

        public void setPayStatus(boolean payStatus) {
            this.payStatus = payStatus;
        }
    }
}
