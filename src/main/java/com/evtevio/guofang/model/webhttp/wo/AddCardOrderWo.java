/*
 * Adds an orderID to what StatusWo holds; as an Integer it stays null until set.
 */
package com.evtevio.guofang.model.webhttp.wo;

public class AddCardOrderWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    private Integer orderID;

    public Integer getOrderID() {
        return orderID;
    }

    public void setOrderID(Integer orderID) {
        this.orderID = orderID;
    }
}
