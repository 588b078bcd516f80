/*
 * Holds a list of coupon entries, each carrying only an int discountRate.
 */
package com.evtevio.guofang.model.webhttp.wo;

import java.util.List;

public class CouponInfoWo extends StatusWo {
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
         * An int that reads 0 when unset, so a missing rate and a zero rate look alike.
         */
        private int discountRate;

        public int getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(int discountRate) {
            this.discountRate = discountRate;
        }
    }
}
