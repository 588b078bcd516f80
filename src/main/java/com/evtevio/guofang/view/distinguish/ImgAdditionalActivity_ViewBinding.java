/*
 * Fills ImgAdditionalActivity's two view fields with the views of matching id in the layout and
 * clears them again on unbind. The one-argument constructor searches from the activity window's
 * decor view.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class ImgAdditionalActivity_ViewBinding implements Unbinder {
    private ImgAdditionalActivity target;

    public ImgAdditionalActivity_ViewBinding(ImgAdditionalActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImgAdditionalActivity_ViewBinding(ImgAdditionalActivity target, View source) {
        this.target = target;

        target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_empty_view, "field 'tvEmptyView'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ImgAdditionalActivity target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvEmptyView = null;
        target.rvList = null;
    }
}
