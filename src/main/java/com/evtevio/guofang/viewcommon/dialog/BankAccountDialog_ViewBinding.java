/*
 * Binds the commit button of a BankAccountDialog. It finds the button in the given source view,
 * stores it in btnCommit and attaches a debouncing listener that calls onViewClicked. unbind
 * releases the dialog reference, the field and the listener, and may run only once.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class BankAccountDialog_ViewBinding implements Unbinder {
    private BankAccountDialog target;

    private View btnCommitView;

    public BankAccountDialog_ViewBinding(BankAccountDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public BankAccountDialog_ViewBinding(final BankAccountDialog target, View source) {
        this.target = target;

        View view;
        // If the layout lacks btn_commit, findRequiredView throws IllegalStateException, and the
        // description string names the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onViewClicked'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        btnCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        BankAccountDialog target = this.target;
        // target is nulled before the views are released, so a second unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCommit = null;

        btnCommitView.setOnClickListener(null);
        btnCommitView = null;
    }
}
