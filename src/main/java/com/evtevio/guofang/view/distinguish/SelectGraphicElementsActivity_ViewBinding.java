/*
 * Binds the tvSure and rvList fields of SelectGraphicElementsActivity to views under a root view,
 * and sends clicks on the confirm view to onViewClick. unbind clears both fields and detaches that
 * listener, and it may be called only once.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class SelectGraphicElementsActivity_ViewBinding implements Unbinder {
    private SelectGraphicElementsActivity target;

    private View view2131297370;

    public SelectGraphicElementsActivity_ViewBinding(SelectGraphicElementsActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public SelectGraphicElementsActivity_ViewBinding(final SelectGraphicElementsActivity target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException naming the field and method if the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClick'");
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        view2131297370 = view;
        // Only the confirm view gets a listener here. Clicks on list rows are handled by the
        // activity's own adapter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_graphic_elements, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SelectGraphicElementsActivity target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSure = null;
        target.rvList = null;

        view2131297370.setOnClickListener(null);
        view2131297370 = null;
    }
}
