/*
 * Binds the fragment's list and radio views from its inflated layout and clears them again. The
 * constructor looks up each view by id and type and assigns it to the matching fragment field.
 * unbind sets those fields back to null and may run only once.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class AlgorithmFragment_ViewBinding implements Unbinder
{
    private AlgorithmFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type, and the message names
     * the field.
     */
    public AlgorithmFragment_ViewBinding(AlgorithmFragment target, View source)
    {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.rbSelectSame = Utils.findRequiredViewAsType(source, R.id.rb_select_same, "field 'rbSelectSame'", RadioButton.class);
        target.rbSelectSimilar = Utils.findRequiredViewAsType(source, R.id.rb_select_similar, "field 'rbSelectSimilar'", RadioButton.class);
        target.rbSelectDefault = Utils.findRequiredViewAsType(source, R.id.rb_select_default, "field 'rbSelectDefault'", RadioButton.class);
        target.rgSelect = Utils.findRequiredViewAsType(source, R.id.rg_select, "field 'rgSelect'", RadioGroup.class);
    }

    @Override
    public void unbind()
    {
        // Clearing target first makes a second unbind throw instead of nulling the fields again.
        AlgorithmFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.rbSelectSame = null;
        target.rbSelectSimilar = null;
        target.rbSelectDefault = null;
        target.rgSelect = null;
    }
}
