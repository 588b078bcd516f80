/*
 * Prompt dialog with confirm and cancel buttons. Cancel just closes it. Confirm calls an optional
 * DialogInterface listener and then closes it. The click listeners are set directly in initView
 * rather than through ButterKnife.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevio.guofang.R;

public class RegisterBeforPayDialog extends Dialog {
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private DialogInterface.OnClickListener onsureListener = null;

    public RegisterBeforPayDialog(Context context) {
        super(context, R.style.custom_dialog);
        initView();
    }


    public RegisterBeforPayDialog(Context context, DialogInterface.OnClickListener onsureListener) {
        super(context, R.style.custom_dialog);
        // Stored before initView, though the listener is read only when confirm is tapped.
        this.onsureListener = onsureListener;
        initView();
    }

    /**
     * 初始化视图
     */
    private void initView() {
        // The layout is set before ButterKnife.bind so tvSure and tvCancel are bound before
        // listeners are attached to them.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_register_befor_pay, null));
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // Plain listeners are attached to the bound views here, so ButterKnife wires no clicks for
        // this dialog.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onsureListener != null) {
                    // Passes the dialog itself as the DialogInterface, with 0 as the which
                    // argument every time.
                    onsureListener.onClick(RegisterBeforPayDialog.this, 0);
                }
                // Confirm dismisses whether or not a listener was given.
                dismiss();
            }
        });
    }
}
