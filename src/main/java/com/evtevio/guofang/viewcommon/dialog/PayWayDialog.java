/*
 * Payment-method chooser. A radio-group listener maps the checked button to an integer code kept
 * in payWay. A confirm tap hands that code to OnSureClickListener and then dismisses. Each
 * constructor calls initView to inflate and bind the views first. The listener fields are read
 * only when a view is clicked, so storing them after initView does not matter.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.viewcommon.radiobutton.DrawableCenterRadioButton;

public class PayWayDialog extends Dialog {
    @BindView(R.id.rb_pay_way_alipay)
    DrawableCenterRadioButton rbAlipay;
    @BindView(R.id.rb_pay_way_under_line)
    DrawableCenterRadioButton rbUnderLine;
    @BindView(R.id.rb_pay_way_wechat)
    DrawableCenterRadioButton rbWechat;
    @BindView(R.id.rg_pay_way)
    RadioGroup rgPayWay;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * Starts at 5, the same code the WeChat case sets. If the user never changes the selection,
     * confirm reports 5.
     */
    Integer payWay = 5;// 默认微信支付
    private Context context;
    private OnSureClickListener onSureClickListener = null;
    private DialogInterface.OnClickListener onStatusClickListener = null;

    public PayWayDialog(Context context) {
        super(context, R.style.custom_dialog);
        this.context = context;
        initView();
    }

    public PayWayDialog(Context context, DialogInterface.OnClickListener onStatusClickListener, OnSureClickListener onSureClickListener) {
        super(context, R.style.custom_dialog);
        this.context = context;
        initView();
        this.onStatusClickListener = onStatusClickListener;
        this.onSureClickListener = onSureClickListener;
    }

    public PayWayDialog(Context context, OnSureClickListener onSureClickListener) {
        super(context, R.style.custom_dialog);
        this.context = context;
        initView();
        this.onSureClickListener = onSureClickListener;
    }


    /**
     * 初始化视图
     */
    private void initView() {
        // Sets the layout before ButterKnife.bind so the bound fields, including rgPayWay used
        // just below, are non-null.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_pay_way, null));
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // The callback runs only when the checked button changes, so payWay keeps its default
        // until the user picks a different option.
        rgPayWay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked id to a code. For example, checking the Alipay button stores 3
                // and the offline button stores 1. An id not listed leaves payWay unchanged.
                switch (i) {
                    // 微信支付
                    case R.id.rb_pay_way_wechat:
                        payWay = 5;
                        break; // 支付宝
                    case R.id.rb_pay_way_alipay:
                        payWay = 3;
                        break; // 线下支付
                    case R.id.rb_pay_way_under_line:
                        payWay = 1;
                        break;
                }
            }
        });
    }


    public OnSureClickListener getOnSureClickListener() {
        return onSureClickListener;
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onViewClicked(View view) {
        // Cancel only dismisses. Confirm first reports payWay if a listener is set, then dismisses
        // either way.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                if (onSureClickListener != null) {
                    // 拿到支付方式
                    onSureClickListener.onSureClick(payWay);
                }
                dismiss();
                break;
        }
    }

    /**
     * Receives the integer code held in payWay at the moment confirm is tapped: 5, 3 or 1 as set
     * above.
     */
    public interface OnSureClickListener {
        void onSureClick(Integer payWay);
    }
}
