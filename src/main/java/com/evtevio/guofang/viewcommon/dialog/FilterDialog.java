/*
 * Collects search filter choices, a data range and a state, in a full-width dialog, and passes
 * control back through three DialogInterface listeners. The constructor sets the layout, binds
 * every view through ButterKnife and sizes the window. It then links the range RadioGroup to
 * edGroup. Nothing here reads the radio buttons or edGroup, so the selection stays in the bound
 * widgets, which are package-visible. tv_more reaches its listener only in group mode, and
 * setMarkResult writes a string into edGroup.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.utils.CommonUtil;

public class FilterDialog extends Dialog {

    public static final int MARK_RESULT_TYPE_CLASS = 1;
    public static final int MARK_RESULT_TYPE_GROUP = 2;

    @BindView(R.id.btn_confirm)
    Button btnConfifrm;
    @BindView(R.id.btn_cancel)
    Button btnCancel;


    @BindView(R.id.rb_data_all)
    RadioButton rbDataAll;
    @BindView(R.id.rb_data_selected)
    RadioButton rbDataSelected;
    @BindView(R.id.rb_data_group)
    RadioButton rbDataGroup;
    @BindView(R.id.ed_group)
    EditText edGroup;

    @BindView(R.id.tv_more)
    TextView tvMore;

    @BindView(R.id.rb_state_all)
    RadioButton rbStateAll;
    @BindView(R.id.rb_state_validall)
    RadioButton rbStateValidall;
    @BindView(R.id.rb_state_wait)
    RadioButton rbStateWait;
    @BindView(R.id.rb_state_invalid)
    RadioButton rbStateInvalid;
    @BindView(R.id.rg_data_range)
    RadioGroup rgDataRange;
    @BindView(R.id.rg_filter_state)
    RadioGroup rgFilterState;

    private DialogInterface.OnClickListener onConfirmClickListener = null;
    private DialogInterface.OnClickListener onCancelClickListener = null;
    private DialogInterface.OnClickListener onTvMoreClickListener = null;

    private String markResult = "";
    private int markResultType = 0;


    public FilterDialog(Context context, DialogInterface.OnClickListener onConfirmClickListener, DialogInterface.OnClickListener onCancelClickListener, DialogInterface.OnClickListener onTvMoreClickListener) {
        super(context);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_search_filter, null));
        setCanceledOnTouchOutside(false);
        // bind must come after setContentView and before the RadioGroup listener below, because
        // rgDataRange and edGroup stay null until bound.
        ButterKnife.bind(this);
        Window window = this.getWindow();
        // Padding on all sides is computed from 0, which replaces any padding the decor view had.
        // With a MATCH_PARENT width, the content therefore spans the window's full width.
        window.getDecorView().setPadding(0, CommonUtil.dip2px(context, 0), 0, CommonUtil.dip2px(context, 0));
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        this.onCancelClickListener = onCancelClickListener;
        this.onConfirmClickListener = onConfirmClickListener;
        this.onTvMoreClickListener = onTvMoreClickListener;

        // The group input is only editable while the "group" range is selected
        rgDataRange.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other id disables edGroup and shows the grey background, including -1, which
                // RadioGroup sends when its check is cleared. The listener fires only on changes,
                // so the state before the first change comes from the layout.
                switch (checkedId) {
                    case R.id.rb_data_group:
                        edGroup.setEnabled(true);
                        edGroup.setBackgroundResource(R.drawable.selector_bg_white_primary_sol);
                        break;
                    default:
                        edGroup.setEnabled(false);
                        edGroup.setBackgroundResource(R.drawable.shape_bg_grey_cor2_sol);
                        break;
                }
            }
        });

    }

    /**
     * The two-listener form leaves the cancel listener null, so Cancel then only dismisses the
     * dialog.
     */
    public FilterDialog(Context context, DialogInterface.OnClickListener onConfirmClickListener, DialogInterface.OnClickListener onTvMoreClickListener) {
        this(context, onConfirmClickListener, null, onTvMoreClickListener);
    }

    /**
     * Replaces the listener given at construction. Passing null makes tv_more do nothing even in
     * group mode.
     */
    public void setOnTvMoreClickListener(DialogInterface.OnClickListener onTvMoreClickListener) {
        this.onTvMoreClickListener = onTvMoreClickListener;
    }

    /**
     * Replaces edGroup's text whether or not edGroup is enabled. A null string shows as empty
     * text.
     */
    public void setMarkResult(String markResult) {
        this.edGroup.setText(markResult);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm, R.id.tv_more})
    public void onViewClicked(View view) {
        // Confirm and cancel call their listener with which set to 1 and then always dismiss, so
        // the listener runs while the dialog is still showing. tv_more returns early unless
        // rb_data_group is checked and never dismisses, so the dialog stays open for a later
        // setMarkResult.
        switch (view.getId()) {

            case R.id.btn_cancel:
                if (this.onCancelClickListener != null) {
                    this.onCancelClickListener.onClick(this, 1);
                }
                this.dismiss();
                break;
            case R.id.btn_confirm:

                if (this.onConfirmClickListener != null) {
                    this.onConfirmClickListener.onClick(this, 1);
                }
                this.dismiss();
                break;
            case R.id.tv_more:
                if (!rbDataGroup.isChecked()) {
                    return;
                }
                if (this.onTvMoreClickListener != null) {
                    this.onTvMoreClickListener.onClick(this, 1);
                }
                break;
        }
    }
}
