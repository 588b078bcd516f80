/*
 * Builds a two-button message dialog from the dialog_toast2 layout. The constructor inflates the
 * layout, finds the views and wires both buttons; the setters then fill in the message and both
 * labels before the dialog is shown.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evtevio.guofang.R;

/**
 * A message with two buttons whose labels the caller sets. A button with a listener leaves
 * closing the dialog to that listener; a button without one just closes it.
 */
public class ToastDialog2 extends Dialog {
    private TextView tvContent;
    private TextView tvBtn1;
    private TextView tvBtn2;

    /**
     * Either listener may be null. The listeners are final because the click handlers capture
     * them.
     */
    public ToastDialog2(Context context, final DialogInterface.OnClickListener onBtn1ClickListener, final DialogInterface.OnClickListener onBtn2ClickListener) {
        super(context, R.style.custom_dialog);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_toast2, null));
        // A touch outside does not close the dialog, though Back still can, and then neither
        // listener hears of it.
        setCanceledOnTouchOutside(false);
        tvContent = findViewById(R.id.tv_content);
        tvBtn1 = findViewById(R.id.tv_btn1);
        tvBtn2 = findViewById(R.id.tv_btn2);
        tvBtn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBtn1ClickListener != null) {
                    // Button 1 reports BUTTON_POSITIVE and button 2 BUTTON_NEGATIVE, regardless of
                    // the labels the caller sets.
                    onBtn1ClickListener.onClick(ToastDialog2.this, DialogInterface.BUTTON_POSITIVE);
                } else {
                    dismiss();
                }
            }
        });
        tvBtn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onBtn2ClickListener != null) {
                    onBtn2ClickListener.onClick(ToastDialog2.this, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dismiss();
                }
            }
        });
    }

    public void setTvContent(String content) {
        tvContent.setText(content);
    }

    /**
     * The labels come only from the layout and these setters; set them before show().
     */
    public void setTvBtn1String(String text) {
        tvBtn1.setText(text);
    }

    public void setTvBtn2String(String text) {
        tvBtn2.setText(text);
    }
}
