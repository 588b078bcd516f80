/*
 * Shows the bank account layout in the custom_dialog style as a dialog that ignores outside
 * touches. It reports nothing to its caller and closes through its commit button.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;

public class BankAccountDialog extends Dialog {
    @BindView(R.id.btn_commit)
    Button btnCommit;
    View mView = null;

    public BankAccountDialog(Context context) {
        super(context, R.style.custom_dialog);

        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_bank_account, null));
        ButterKnife.bind(this);
        setCanceledOnTouchOutside(false);
    }


    /**
     * Commit only dismisses. No data is read or passed on.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        dismiss();
    }
}
