/*
 * Builds an update notice from the dialog_update_app2 layout. The constructor wires the update and
 * cancel buttons, and the three setters fill in the new version, the installed version and the
 * change notes.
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
 * Tells about a new app version: the new version, the installed one and what changed. The update
 * button hands on to its listener; the cancel button calls its listener or, without one, closes
 * the dialog.
 */
public class UpdateAppDialog2 extends Dialog {
    private TextView tvVersion;
    private TextView tvNowVersion;
    private TextView tvContent;

    /**
     * Either listener may be null; each is captured by its button's click handler.
     */
    public UpdateAppDialog2(Context context, final DialogInterface.OnClickListener onUpdateClickListener, final DialogInterface.OnClickListener onCancelClickListener) {
        super(context, R.style.custom_dialog);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_update_app2, null));
        // A touch outside does not close the dialog; Back still can, without calling either
        // listener.
        setCanceledOnTouchOutside(false);
        tvVersion = findViewById(R.id.tv_version);
        tvNowVersion = findViewById(R.id.tv_now_version);
        tvContent = findViewById(R.id.tv_content);
        findViewById(R.id.tv_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The update button never dismisses the dialog itself. With a null listener,
                // tapping it does nothing, and with a listener, the listener must close the dialog
                // if that is wanted.
                if (onUpdateClickListener != null) {
                    onUpdateClickListener.onClick(UpdateAppDialog2.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onClick(UpdateAppDialog2.this, DialogInterface.BUTTON_NEGATIVE);
                } else {
                    dismiss();
                }
            }
        });
    }

    /**
     * The text is shown as given, with no prefix or formatting added.
     */
    public void setTvVersion(String version) {
        tvVersion.setText(version);
    }

    public void setNowVersion(String version) {
        tvNowVersion.setText(version);
    }

    public void setTvContent(String content) {
        tvContent.setText(content);
    }
}
