/*
 * Presents two buttons in a full-width dialog inset by 30 on each side, and reports which one was
 * tapped to one of two caller-supplied listeners. Construction stores the listeners, sets the
 * layout, binds the buttons through ButterKnife and then sizes the window. Clicks arrive in
 * onClick, which calls the matching listener. The dialog stays open after a tap unless that
 * listener dismisses it.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.utils.CommonUtil;

public class CheckGraphicDialog extends Dialog {

    @BindView(R.id.btn_element_table)
    Button btnElementTable;
    @BindView(R.id.btn_distinguish_element)
    Button btnDistinguishElement;

    private DialogInterface.OnClickListener elementTableListener;
    private DialogInterface.OnClickListener distinguishElementListener;


    public CheckGraphicDialog(final Context context,
                              DialogInterface.OnClickListener elementTableListener,
                              DialogInterface.OnClickListener distinguishElementListener) {
        super(context, R.style.custom_dialog);

        this.elementTableListener = elementTableListener;
        this.distinguishElementListener = distinguishElementListener;
        setContentView(R.layout.dialog_check_graphic);
        // Binding after setContentView lets ButterKnife find both buttons in the decor view.
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        // Horizontal padding on the decor view, combined with a MATCH_PARENT width, leaves a
        // margin of 30 (through CommonUtil.dip2px) on each side instead of giving a fixed width.
        window.getDecorView().setPadding(CommonUtil.dip2px(context, 30), 0, CommonUtil.dip2px(context, 30), 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @OnClick({R.id.btn_element_table, R.id.btn_distinguish_element})
    public void onClick(View view) {
        // Each listener gets this dialog and a fixed which value: 0 for btn_element_table and 1
        // for btn_distinguish_element. That lets one listener object serve both buttons. A null
        // listener ignores the tap.
        switch (view.getId()) {

            case R.id.btn_element_table:
                if (this.elementTableListener != null) {
                    this.elementTableListener.onClick(this, 0);
                }
                break;
            case R.id.btn_distinguish_element:
                if (this.distinguishElementListener != null) {
                    this.distinguishElementListener.onClick(this, 1);
                }
                break;
        }
    }
}
