/*
 * Shows the dialog_all_characteristics layout and handles clicks only from tv_chose_code: a tap
 * calls the edit listener with which set to 0 and then closes the dialog. The constructor inflates
 * the content, binds the four views through ButterKnife and stores three listeners. The setters
 * can replace any listener later. getCode returns imageCode, which starts as an empty string.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;

public class GraphicElementsDialog extends Dialog {

    @BindView(R.id.tv_chose_code)
    TextView tvChoseCode;
    @BindView(R.id.tv_word_and_image_check)
    TextView tvWordAndImageCheck;
    @BindView(R.id.layout_none_code)
    LinearLayout layoutNoneCode;
    @BindView(R.id.layout_none_code_btn)
    LinearLayout layoutNoneCodeBtn;

    DialogInterface.OnClickListener onSureClickListener = null;
    DialogInterface.OnClickListener onCancleClickListener = null;
    DialogInterface.OnClickListener onEditClickListener = null;
    DialogInterface.OnClickListener onWorldAndImageClickListener = null;

    private String imageCode = "";

    public GraphicElementsDialog(Context context, DialogInterface.OnClickListener onSureClickListener, DialogInterface.OnClickListener onEditClickListener, DialogInterface.OnClickListener onWorldAndImageClickListener) {
        super(context);
        // Inflating with this.getContext() uses the dialog's own themed context. Binding right
        // after setContentView makes the four view fields usable from then on.
        this.setContentView(LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_all_characteristics, null));
        ButterKnife.bind(this);
        this.onSureClickListener = onSureClickListener;
        this.onEditClickListener = onEditClickListener;
        this.onWorldAndImageClickListener = onWorldAndImageClickListener;
    }

    /**
     * Short form for callers that only need the edit action. The other listeners start null and
     * can be set later through the setters.
     */
    public GraphicElementsDialog(Context context, DialogInterface.OnClickListener onEditClickListener) {
        this(context, null, onEditClickListener, null);
    }

    public void setOnSureClickListener(DialogInterface.OnClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public void setOnCancleClickListener(DialogInterface.OnClickListener onCancleClickListener) {
        this.onCancleClickListener = onCancleClickListener;
    }

    public void setOnEditClickListener(DialogInterface.OnClickListener onEditClickListener) {
        this.onEditClickListener = onEditClickListener;
    }

    public void setOnWorldAndImageClickListener(DialogInterface.OnClickListener onWorldAndImageClickListener) {
        this.onWorldAndImageClickListener = onWorldAndImageClickListener;
    }

    public String getCode() {
        return this.imageCode;
    }

    @OnClick(R.id.tv_chose_code)
    public void onViewClicked(View view) {
        // The listener runs before dismiss, so it still sees a showing dialog. With a null edit
        // listener, the tap only closes the dialog. Any other id falls through and is ignored.
        switch (view.getId()) {
            case R.id.tv_chose_code:
                if (this.onEditClickListener != null) {
                    this.onEditClickListener.onClick(this, 0);
                }
                this.dismiss();
                break;
        }
    }
}
