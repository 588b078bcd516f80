/*
 * Connects ImgPartitionActivity's view fields and its three buttons to the layout. It looks each
 * view up by id under the given root, keeps the button views so their listeners can be removed
 * later, and routes every button click to onViewClicked. unbind reverses this by nulling the
 * activity's fields and detaching the click listeners.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class ImgPartitionActivity_ViewBinding implements Unbinder {
    private ImgPartitionActivity target;

    /**
     * Kept so unbind can detach the click listeners from the same view objects after the
     * activity's button fields are nulled.
     */
    private View btnPartitionView;
    private View btnResetView;
    private View btnPartitionPreviewView;

    public ImgPartitionActivity_ViewBinding(ImgPartitionActivity target) {
        // With no root given, lookups start at the window's decor view, so the layout must already
        // be set on the window or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ImgPartitionActivity_ViewBinding(final ImgPartitionActivity target, View source) {
        this.target = target;

        target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
        target.rvImageColors = Utils.findRequiredViewAsType(source, R.id.rv_image_colors, "field 'rvImageColors'", RecyclerView.class);
        target.tvGroup = Utils.findRequiredViewAsType(source, R.id.tv_group, "field 'tvGroup'", TextView.class);
        View view;
        // Each button is looked up once, cast to Button for the field, and given a
        // DebouncingOnClickListener that ignores further clicks until the current one has been
        // dispatched to onViewClicked.
        view = Utils.findRequiredView(source, R.id.btn_partition, "field 'btnPartition' and method 'onViewClicked'");
        target.btnPartition = Utils.castView(view, R.id.btn_partition, "field 'btnPartition'", Button.class);
        btnPartitionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view1;
        view1 = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
        target.btnReset = Utils.castView(view1, R.id.btn_reset, "field 'btnReset'", Button.class);
        btnResetView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        View view2;
        view2 = Utils.findRequiredView(source, R.id.btn_partition_preview, "field 'btnPartitionPreview' and method 'onViewClicked'");
        target.btnPartitionPreview = Utils.castView(view2, R.id.btn_partition_preview, "field 'btnPartitionPreview'", Button.class);
        btnPartitionPreviewView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

    }

    @Override
    public void unbind() {
        ImgPartitionActivity target = this.target;
        // Calling unbind twice throws, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageview = null;
        target.rvImageColors = null;
        target.tvGroup = null;
        target.btnPartition = null;
        target.btnReset = null;
        target.btnPartitionPreview = null;

        // Listeners are removed before the stored views are dropped, so the buttons stop calling
        // into the activity after unbind.
        btnPartitionView.setOnClickListener(null);
        btnPartitionView = null;
        btnResetView.setOnClickListener(null);
        btnResetView = null;
        btnPartitionPreviewView.setOnClickListener(null);
        btnPartitionPreviewView = null;
    }
}
