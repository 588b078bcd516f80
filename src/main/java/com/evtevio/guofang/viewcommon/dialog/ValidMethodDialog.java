package com.evtevio.guofang.viewcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.evtevio.guofang.R;

/**
 * Asks for the password that the password validation method will use. Sure with a password hands
 * it to OnSureClickListener and closes; cancel calls OnCancelClickListener and closes. Only these
 * two buttons close it, so one of the listeners always hears the outcome. The text field is
 * cleared each time the dialog closes.
 */
public class ValidMethodDialog extends Dialog {
    private EditText etPassword;

    public ValidMethodDialog(final Context context, final OnSureClickListener onSureClickListener, final OnCancelClickListener onCancelClickListener) {
        super(context, R.style.custom_dialog);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.dialog_valid_method, null));
        setCancelable(false);
        etPassword = findViewById(R.id.et_password);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String password = etPassword.getText().toString().trim();
                if (TextUtils.isEmpty(password)) {
                    Toast.makeText(context, "请输入密码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (onSureClickListener != null) {
                    onSureClickListener.onSureClick(password);
                }
                etPassword.setText("");
                dismiss();
            }
        });
        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCancelClickListener != null) {
                    onCancelClickListener.onCancelClick();
                }
                etPassword.setText("");
                dismiss();
            }
        });
    }

    public interface OnSureClickListener {
        void onSureClick(String password);
    }

    public interface OnCancelClickListener {
        void onCancelClick();
    }
}
