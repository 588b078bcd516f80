/*
 * Extends StatusWo with three int counts, canBuy, validCount and unPayCount, each stored and
 * returned as given and reading 0 until set.
 */
package com.evtevio.guofang.model.webhttp.wo;

public class CalCardValueWo extends StatusWo {
    /**
     * No range check, so negative values are kept as passed.
     */
    private int canBuy;
    private int validCount;
    private int unPayCount;

    public int getCanBuy() {
        return canBuy;
    }

    public void setCanBuy(int canBuy) {
        this.canBuy = canBuy;
    }

    public int getValidCount() {
        return validCount;
    }

    public void setValidCount(int validCount) {
        this.validCount = validCount;
    }

    public int getUnPayCount() {
        return unPayCount;
    }

    public void setUnPayCount(int unPayCount) {
        this.unPayCount = unPayCount;
    }
}
