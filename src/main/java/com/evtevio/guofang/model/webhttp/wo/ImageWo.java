package com.evtevio.guofang.model.webhttp.wo;

import java.io.Serializable;

/**
 * Holds its own status and err rather than extending StatusWo: DistinguishContract.CommonView
 * also has responseSuccess(int, StatusWo), which would take DistinguishPresenter's int-action calls.
 */
public class ImageWo implements Serializable {
    private static final long serialVersionUID = 11112222L;

    private int status;
    private String err;
    private String url;
    private String SrcImgID;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSrcImgID() {
        return SrcImgID;
    }

    public void setSrcImgID(String SrcImgID) {
        this.SrcImgID = SrcImgID;
    }
}
