package com.evtevio.guofang.viewcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtevio.guofang.R;

/**
 * The app's message dialog: a title, a text and a sure button, plus a cancel button when asked
 * for. A button with a listener leaves closing the dialog to that listener; a button without one
 * just closes it. The listeners are read when the button is tapped, so subclasses may set them
 * after the constructor.
 */
public class ToastDialog extends Dialog {
    protected TextView tvTitle;
    protected TextView tvContent;
    protected TextView tvCancel;
    protected TextView tvSure;
    protected View tvLine;
    protected DialogInterface.OnClickListener onSureClickListener;
    protected DialogInterface.OnClickListener onCancelClickListener;
    private boolean isShowCancel;

    public ToastDialog(Context context) {
        this(context, false, null, null);
    }

    public ToastDialog(Context context, DialogInterface.OnClickListener onSureClickListener) {
        this(context, false, onSureClickListener, null);
    }

    public ToastDialog(Context context, DialogInterface.OnClickListener onSureClickListener, DialogInterface.OnClickListener onCancelClickListener) {
        this(context, true, onSureClickListener, onCancelClickListener);
    }

    /**
     * @param isShowCancel true shows the cancel button next to the sure button
     */
    public ToastDialog(Context context, boolean isShowCancel, DialogInterface.OnClickListener onSureClickListener) {
        this(context, isShowCancel, onSureClickListener, null);
    }

    private ToastDialog(Context context, boolean isShowCancel, DialogInterface.OnClickListener onSureClickListener, DialogInterface.OnClickListener onCancelClickListener) {
        super(context, R.style.custom_dialog);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_toast, null));
        setCanceledOnTouchOutside(false);
        // Set before initView, so a subclass's initView can replace them.
        this.isShowCancel = isShowCancel;
        this.onSureClickListener = onSureClickListener;
        this.onCancelClickListener = onCancelClickListener;
        initView();
    }

    protected void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvCancel = findViewById(R.id.tv_cancel);
        tvSure = findViewById(R.id.tv_sure);
        tvLine = findViewById(R.id.tv_line);
        tvCancel.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
        tvLine.setVisibility(isShowCancel ? View.VISIBLE : View.GONE);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSureClickListener != null) {
                    onSureClickListener.onClick(ToastDialog.this, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dismiss();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(ToastDialog.this, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setTvContent(String content) {
        tvContent.setText(content);
    }

    public TextView getTvContent() {
        return tvContent;
    }
}
