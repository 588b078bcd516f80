/*
 * Notice dialog with a title, body text and a close button. ButterKnife binds the views right
 * after the layout is set. A close tap is forwarded to an optional listener.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;

public class NotifyDialog extends Dialog {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.btn_close)
    Button btnClose;
    private OnCloseClickListener onCloseClickListener = null;


    public NotifyDialog(Context context) {
        super(context);
        // The layout must be set before ButterKnife.bind, because binding searches the dialog
        // window's views. The text setters below depend on those bound fields.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_notify, null));
        ButterKnife.bind(this);
        // A tap outside the window does not close it, so the close button or back press is the way
        // out.
        setCanceledOnTouchOutside(false);

    }

    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.onCloseClickListener = onCloseClickListener;
    }

    @OnClick(R.id.btn_close)
    public void onClick(View view){
        // Only the close button is bound to this method. With no listener set, the tap does
        // nothing, and this method never dismisses the dialog itself.
        if (view.getId() == R.id.btn_close) {
            if (onCloseClickListener!= null) {
                onCloseClickListener.onCloseClicked();
            }
        }
    }

    public void setTvTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }




    public interface OnCloseClickListener {
        void onCloseClicked();
    }
}
