/*
 * Exposes the single field payurl through a getter; there is no setter.
 */
package com.evtevio.guofang.model.webhttp.observable;

/**
 * 通联支付（inPay.ashx）返回的支付地址
 */
public class PayAddress {

    private String payurl;

    public String getPayurl() {
        return payurl;
    }
}
