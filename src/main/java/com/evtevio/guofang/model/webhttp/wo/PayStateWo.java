package com.evtevio.guofang.model.webhttp.wo;

import java.io.Serializable;

public class PayStateWo implements Serializable {
    private static final long serialVersionUID = 11112222L;

    private int status;
    private String err;
    private boolean ispay;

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

    public boolean isIspay() {
        return ispay;
    }

    public void setIspay(boolean ispay) {
        this.ispay = ispay;
    }
}
