/*
 * Binds ModelConfirmDialog's two buttons by id under a source view, the dialog's decor view by
 * default. Both are routed through debouncing listeners to the dialog's onClick, which tells them
 * apart by view id. unbind nulls both fields and removes both listeners, and it throws if called a
 * second time.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class DistinguishResultListActivity$ModelConfirmDialog_ViewBinding implements Unbinder {
    private DistinguishResultListActivity.ModelConfirmDialog target;

    /**
     * Kept only so unbind can detach the listeners after the dialog's own fields are nulled.
     */
    private View view7f090094;
    private View view7f090095;

    public DistinguishResultListActivity$ModelConfirmDialog_ViewBinding(DistinguishResultListActivity.ModelConfirmDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public DistinguishResultListActivity$ModelConfirmDialog_ViewBinding(final DistinguishResultListActivity.ModelConfirmDialog target, View source) {
        this.target = target;

        View view;
        // Each button needs a field and a listener, so one required lookup feeds both castView and
        // setOnClickListener.
        view = Utils.findRequiredView(source, R.id.btn_result_b, "field 'btnResultB' and method 'onClick'");
        target.btnResultB = Utils.castView(view, R.id.btn_result_b, "field 'btnResultB'", Button.class);
        view7f090094 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_result_mix, "field 'btnResultMix' and method 'onClick'");
        target.btnResultMix = Utils.castView(view, R.id.btn_result_mix, "field 'btnResultMix'", Button.class);
        view7f090095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DistinguishResultListActivity.ModelConfirmDialog target = this.target;
        // Clearing target first makes a repeated unbind fail at once instead of touching the views
        // a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnResultB = null;
        target.btnResultMix = null;

        view7f090094.setOnClickListener(null);
        view7f090094 = null;
        view7f090095.setOnClickListener(null);
        view7f090095 = null;
    }
}
