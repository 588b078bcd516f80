/*
 * Adds one url string to StatusWo's status and err, left null until set.
 */
package com.evtevio.guofang.model.webhttp.wo;

public class UpfileRemitWo extends StatusWo {
    private static final long serialVersionUID = 11112222L;

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
