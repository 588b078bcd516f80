package com.evtevio.guofang.model.webhttp.wo;

import java.io.Serializable;

/**
 * Holds its own status and err rather than extending StatusWo: DistinguishContract.CommonView
 * also has responseSuccess(int, StatusWo), which would take DistinguishPresenter's int-action calls.
 */
public class TaskIDWo implements Serializable {
    private static final long serialVersionUID = 11112222L;

    private int status;
    private String err;
    private Integer TaskID;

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

    public Integer getTaskID() {
        return TaskID;
    }

    public void setTaskID(Integer TaskID) {
        this.TaskID = TaskID;
    }
}
