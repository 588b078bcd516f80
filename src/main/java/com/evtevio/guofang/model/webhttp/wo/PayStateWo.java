/*
 * Adds one boolean, ispay, to StatusWo's status and err; it reads false whenever it was never set.
 */
package com.evtevio.guofang.model.webhttp.wo;

public class PayStateWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    private boolean ispay;

    public boolean isIspay() {
        return ispay;
    }

    public void setIspay(boolean ispay) {
        this.ispay = ispay;
    }
}
