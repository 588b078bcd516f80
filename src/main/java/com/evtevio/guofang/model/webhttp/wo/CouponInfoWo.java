package com.evtevio.guofang.model.webhttp.wo;

import java.io.Serializable;
import java.util.List;

public class CouponInfoWo implements Serializable {
    private static final long serialVersionUID = 11112222L;

    private int status;
    private String err;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getErr() {
        return err;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int discountRate;

        public int getDiscountRate() {
            return discountRate;
        }

        public void setDiscountRate(int discountRate) {
            this.discountRate = discountRate;
        }
    }
}
