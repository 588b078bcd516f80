/*
 * Extends StatusWo with one int scoreID, which reads 0 until set.
 */
package com.evtevio.guofang.model.webhttp.wo;

public class CardScoreWo extends StatusWo {
    private int scoreID;

    public int getScoreID() {
        return scoreID;
    }

    public void setScoreID(int scoreID) {
        this.scoreID = scoreID;
    }
}
