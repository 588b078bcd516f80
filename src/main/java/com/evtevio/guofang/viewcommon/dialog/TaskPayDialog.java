/*
 * Payment check dialog that asks for a password or a verification code, chosen by a status flag at
 * construction. initView binds the views and styles the status view for that mode. onViewClicked
 * then handles cancel, confirm and status taps. Confirm trims the typed text and passes it to
 * OnSureClickListener, or shows a toast when the text is blank. A status-view tap goes to the
 * DialogInterface listener given in the four-argument constructor.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;

public class TaskPayDialog extends Dialog {
    // 输入密码
    public static final int STATUS_PASSWORD = 0;
    // 输入验证码
    public static final int STATUS_VALID_CODE = 1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_code_status)
    TextView tvCodeStatus;
    @BindView(R.id.et_code_value)
    EditText etCodeValue;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    private Context context;
    private OnSureClickListener onSureClickListener = null;
    private DialogInterface.OnClickListener onStatusClickListener = null;


    /**
     * A status other than the two constants leaves the status view as the layout defines it.
     */
    public TaskPayDialog(Context context, int status) {
        super(context, R.style.custom_dialog);
        this.context = context;
        initView(status);
    }

    public TaskPayDialog(Context context, int status, DialogInterface.OnClickListener onStatusClickListener, OnSureClickListener onSureClickListener) {
        super(context, R.style.custom_dialog);
        this.context = context;
        initView(status);
        this.onStatusClickListener = onStatusClickListener;
        this.onSureClickListener = onSureClickListener;
    }


    public TaskPayDialog(Context context, int status, OnSureClickListener onSureClickListener) {
        super(context, R.style.custom_dialog);
        this.context = context;
        initView(status);
        this.onSureClickListener = onSureClickListener;
    }

    /**
     * 初始化视图
     */
    private void initView(int status) {
        // The layout is set before binding so the status view configured below is already bound.
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_task_pay, null));
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
        // setClickable(false) runs after ButterKnife.bind has attached a click listener, which
        // makes a view clickable. So it switches clicks back off in password mode, while code mode
        // keeps the view clickable and gives it a bordered background.
        if (status == STATUS_PASSWORD) {
            tvCodeStatus.setText("密码验证");
            tvCodeStatus.setBackgroundColor(Color.WHITE);
            tvCodeStatus.setClickable(false);
        } else if (status == STATUS_VALID_CODE) {
            tvCodeStatus.setText("获取验证码");
            tvCodeStatus.setBackgroundResource(R.drawable.shape_bg_white_sol_grey_stro);
            tvCodeStatus.setClickable(true);
        }
    }

    public OnSureClickListener getOnSureClickListener() {
        return onSureClickListener;
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure, R.id.tv_code_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // With a listener set, confirm keeps the dialog open and only reports the text, so
                // this method does not close it. With no listener, confirm simply dismisses.
                if (onSureClickListener != null) {
                    // The text is trimmed, so input of only spaces counts as empty and shows the
                    // toast instead of calling back. For example, " 1234 " is passed on as "1234".
                    String s = etCodeValue.getText().toString().trim();
                    if (TextUtils.isEmpty(s)) {
                        Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    } else {
                        // 回调，拿到密码或者验证码
                        onSureClickListener.onSureClick(s);
                    }
                } else {
                    dismiss();
                }
                break;
            case R.id.tv_code_status:
                // 当状态是获取验证码状态，才出现按钮点击
                if (onStatusClickListener != null) {
                    // Passes the dialog with 0 as the which argument. Without a status listener,
                    // the tap has no effect.
                    onStatusClickListener.onClick(TaskPayDialog.this, 0);
                }
                
                break;
        }
    }

    public interface OnSureClickListener {
        void onSureClick(String code);
    }
}
