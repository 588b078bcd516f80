/*
 * Adds sysTime, held as an unparsed string, to the status and err from StatusWo.
 */
package com.evtevio.guofang.model.webhttp.wo;

public class StandardTimeWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    private String sysTime;

    public String getSysTime() {
        return sysTime;
    }

    public void setSysTime(String sysTime) {
        this.sysTime = sysTime;
    }
}
