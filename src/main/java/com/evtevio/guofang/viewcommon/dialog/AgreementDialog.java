/*
 * Shows the agreement layout as a dialog that ignores outside touches, and turns taps on its two
 * buttons into calls on caller-supplied DialogInterface listeners. The constructor stores the
 * listeners, sets the content, binds the buttons through ButterKnife and then sizes the window.
 * Both clicks arrive in onClick. The dialog never dismisses itself there, so each listener decides
 * whether it closes.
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

public class AgreementDialog extends Dialog {

    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    private DialogInterface.OnClickListener onCancelListener = null;
    private DialogInterface.OnClickListener onConfirmListener = null;

    public AgreementDialog(final Context context, DialogInterface.OnClickListener onCancelListener, DialogInterface.OnClickListener onConfirmListener) {
        super(context);
        this.onCancelListener = onCancelListener;
        this.onConfirmListener = onConfirmListener;
        // setContentView must run before ButterKnife.bind, because the binding looks up the
        // buttons in the window's decor view and would not find them otherwise.
        setContentView(R.layout.dialog_agreement);
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        Window window = this.getWindow();
        // The window is set up through getWindow() inside the constructor, so the padding and
        // width of 360 (passed through CommonUtil.dip2px) apply from the first show().
        // setAttributes pushes the changed width back to the window.
        window.getDecorView().setPadding(0, CommonUtil.dip2px(context, 10), 0, CommonUtil.dip2px(context, 10));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = CommonUtil.dip2px(context, 360);
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        // The which argument is 0 for cancel and 1 for confirm. A null listener makes that button
        // do nothing.
        switch (view.getId()) {
            case R.id.btn_cancel:
                if (this.onCancelListener != null) {
                    this.onCancelListener.onClick(this, 0);
                }
                break;
            case R.id.btn_confirm:
                if (this.onConfirmListener != null) {
                    this.onConfirmListener.onClick(this, 1);
                }
                break;
        }
    }
}
