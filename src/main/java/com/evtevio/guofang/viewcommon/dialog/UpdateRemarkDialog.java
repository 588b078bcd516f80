/*
 * Builds a one-field remark dialog from the dialog_update_remark layout. The constructor finds the
 * field and wires sure and cancel; the listener receives the text and owns the close.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.evtevio.guofang.R;

/**
 * Asks for a new device remark. Sure hands the trimmed text to OnSureClickListener, which decides
 * when to close the dialog; cancel closes it.
 */
public class UpdateRemarkDialog extends Dialog {
    private EditText etRemark;

    /**
     * With a null listener, sure just closes the dialog and the text is lost.
     */
    public UpdateRemarkDialog(Context context, final OnSureClickListener onSureClickListener) {
        super(context, R.style.custom_dialog);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_update_remark, null));
        setCanceledOnTouchOutside(false);
        etRemark = findViewById(R.id.et_remark);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSureClickListener != null) {
                    // Surrounding spaces are trimmed and an empty string is passed on unchanged;
                    // the field is not cleared, so a dialog kept open still shows the text.
                    onSureClickListener.onSureClick(etRemark.getText().toString().trim());
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel reports nothing to the caller.
                dismiss();
            }
        });
    }

    /**
     * Receives the trimmed remark; it must dismiss the dialog itself.
     */
    public interface OnSureClickListener {
        void onSureClick(String remark);
    }
}
