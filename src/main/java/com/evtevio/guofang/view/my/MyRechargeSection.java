/*
 * Models one row of a sectioned list, either a card dictionary entry or a header with a text
 * label. Item rows use the check flag for selection, and header rows carry the divide flag given
 * at construction.
 */
package com.evtevio.guofang.view.my;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.evtevio.guofang.model.webhttp.wo.CardDictionaryWo;

public class MyRechargeSection extends SectionEntity<CardDictionaryWo.DataBean> {

    private boolean isCheck = false;
    private boolean isShowDivide;
    /**
     * Item rows keep isShowDivide false unless setShowDivide is called.
     */
    public MyRechargeSection(CardDictionaryWo.DataBean dataBean) {
        super(dataBean);
    }

    public MyRechargeSection(boolean isHeader, String header,boolean isShowDivide) {
        super(isHeader, header);
        this.isShowDivide=isShowDivide;
    }

    public boolean isShowDivide() {
        return isShowDivide;
    }

    public void setShowDivide(boolean showDivide) {
        isShowDivide = showDivide;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
