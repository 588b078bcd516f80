/*
 * Adds a single sign string to the status and err inherited from StatusWo, with no checks on its
 * value.
 */
package com.evtevio.guofang.model.webhttp.wo;

public class PaySignWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    private String sign;

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
