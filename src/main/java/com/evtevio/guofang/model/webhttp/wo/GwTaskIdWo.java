package com.evtevio.guofang.model.webhttp.wo;

import java.io.Serializable;

public class GwTaskIdWo implements Serializable {
    private static final long serialVersionUID = 11112222L;

    private int status;
    private String err;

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
}
