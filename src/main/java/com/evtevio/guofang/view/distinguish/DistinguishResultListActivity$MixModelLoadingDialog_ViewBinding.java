/*
 * Binds MixModelLoadingDialog's fourteen view fields to views found by id under a source view,
 * which defaults to the dialog window's decor view. It also wires the commit and cancel buttons to
 * the dialog's onViewClicked. Every lookup is required, so a layout that lacks one of these ids
 * fails when binding runs instead of leaving a null field. unbind reverses the work: it nulls each
 * field and detaches both click listeners. It may run once per binding, and a second call throws.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class DistinguishResultListActivity$MixModelLoadingDialog_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value is how unbind detects that it
     * already ran.
     */
    private DistinguishResultListActivity.MixModelLoadingDialog target;

    /**
     * Held only so unbind can remove the click listeners from the commit and cancel buttons; the
     * cancel button has no field on the dialog.
     */
    private View view7f090085;
    private View view7f090084;

    public DistinguishResultListActivity$MixModelLoadingDialog_ViewBinding(DistinguishResultListActivity.MixModelLoadingDialog target) {
        // With no source given, ids are looked up in the decor view, so the dialog must call
        // setContentView before it binds.
        this(target, target.getWindow().getDecorView());
    }

    public DistinguishResultListActivity$MixModelLoadingDialog_ViewBinding(final DistinguishResultListActivity.MixModelLoadingDialog target, View source) {
        this.target = target;

        View view;
        target.cb1 = Utils.findRequiredViewAsType(source, R.id.cb_1, "field 'cb1'", CheckBox.class);
        target.cb2 = Utils.findRequiredViewAsType(source, R.id.cb_2, "field 'cb2'", CheckBox.class);
        target.cb3 = Utils.findRequiredViewAsType(source, R.id.cb_3, "field 'cb3'", CheckBox.class);
        target.cb4 = Utils.findRequiredViewAsType(source, R.id.cb_4, "field 'cb4'", CheckBox.class);
        target.cb5 = Utils.findRequiredViewAsType(source, R.id.cb_5, "field 'cb5'", CheckBox.class);
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", TextView.class);
        target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv3'", TextView.class);
        target.tv4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv4'", TextView.class);
        target.tv5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv5'", TextView.class);
        // The commit button needs both a field and a listener, so one required lookup serves both,
        // and castView checks that it is a Button.
        view = Utils.findRequiredView(source, R.id.btn_dialog_commit, "field 'btnDialogCommit' and method 'onViewClicked'");
        target.btnDialogCommit = Utils.castView(view, R.id.btn_dialog_commit, "field 'btnDialogCommit'", Button.class);
        view7f090085 = view;
        // The debouncing listener drops rapid repeat taps before it forwards the view to
        // onViewClicked, which switches on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.svTask = Utils.findRequiredViewAsType(source, R.id.sv_task, "field 'svTask'", HorizontalScrollView.class);
        target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
        target.llTask = Utils.findRequiredViewAsType(source, R.id.ll_task, "field 'llTask'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_dialog_cancel, "method 'onViewClicked'");
        view7f090084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DistinguishResultListActivity.MixModelLoadingDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cb1 = null;
        target.cb2 = null;
        target.cb3 = null;
        target.cb4 = null;
        target.cb5 = null;
        target.tv1 = null;
        target.tv2 = null;
        target.tv3 = null;
        target.tv4 = null;
        target.tv5 = null;
        target.btnDialogCommit = null;
        target.svTask = null;
        target.llContent = null;
        target.llTask = null;

        view7f090085.setOnClickListener(null);
        view7f090085 = null;
        view7f090084.setOnClickListener(null);
        view7f090084 = null;
    }
}
