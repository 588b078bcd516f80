/*
 * Binds AlgorithmDetailsActivity's list, radio group and submit button from the layout, and sends
 * submit clicks to the activity's no-argument onViewClicked. unbind clears the fields and the
 * listener, and may run only once.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class AlgorithmDetailsActivity_ViewBinding implements Unbinder {
    private AlgorithmDetailsActivity target;

    /**
     * Kept so unbind can detach the submit button's listener.
     */
    private View view7f09009b;

    public AlgorithmDetailsActivity_ViewBinding(AlgorithmDetailsActivity target) {
        // Uses the decor view as the root, so every id in the window's tree is searchable.
        this(target, target.getWindow().getDecorView());
    }

    public AlgorithmDetailsActivity_ViewBinding(final AlgorithmDetailsActivity target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f09009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The handler takes no argument, so the clicked view is dropped.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AlgorithmDetailsActivity target = this.target;
        // Any second unbind fails here, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.rgSelect = null;
        target.btnSubmit = null;

        // Detaching the listener drops the button's reference to the activity.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
    }
}
