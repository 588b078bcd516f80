/*
 * Binds AlgorithmActivity's tab strip, pager and submit button from the layout, and routes submit
 * clicks to the activity's no-argument onViewClicked. unbind clears the three fields and detaches
 * the listener, and must be called only once.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;
import com.evtevio.guofang.viewcommon.tab.TopTabRecyclerView;

public class AlgorithmActivity_ViewBinding implements Unbinder {
    private AlgorithmActivity target;

    /**
     * Keeps the submit button so unbind can remove its click listener.
     */
    private View view7f09009b;

    public AlgorithmActivity_ViewBinding(AlgorithmActivity target) {
        // Uses the window's decor view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    public AlgorithmActivity_ViewBinding(final AlgorithmActivity target, View source) {
        this.target = target;

        View view;
        target.rvTopTab = Utils.findRequiredViewAsType(source, R.id.rv_top_tab, "field 'rvTopTab'", TopTabRecyclerView.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view7f09009b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's handler takes no view, so the clicked view passed in is not
                // forwarded.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AlgorithmActivity target = this.target;
        // A repeat unbind throws, because target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvTopTab = null;
        target.viewpager = null;
        target.btnSubmit = null;

        // Removing the listener releases the captured activity reference held by the button.
        view7f09009b.setOnClickListener(null);
        view7f09009b = null;
    }
}
