/*
 * Wires a FilterDialog to its layout. The three clickable views, confirm, cancel and tv_more, are
 * found, cast, stored and given debouncing listeners that all forward the tapped view to
 * onViewClicked. The radio groups, radio buttons and edGroup are found and stored by type only.
 * unbind clears all thirteen fields and the three click listeners, and may be called once.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class FilterDialog_ViewBinding implements Unbinder {
    private FilterDialog target;

    /**
     * These views are kept apart from the dialog's fields so that unbind can still detach the
     * click listeners after it has nulled the dialog's references.
     */
    private View btnConfirmView;
    private View btnCancelView;
    private View tvMoreView;

    public FilterDialog_ViewBinding(FilterDialog target) {
        // With only the dialog given, lookups start at its window's decor view, which holds the
        // content once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    public FilterDialog_ViewBinding(final FilterDialog target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the click method, so a missing btn_confirm is
        // reported with the binding that needed it.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfifrm' and method 'onViewClicked'");
        target.btnConfifrm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfifrm'", Button.class);
        btnConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passing the tapped view on lets onViewClicked tell confirm, cancel and tv_more
                // apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'", Button.class);
        btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click method use findRequiredViewAsType, which finds and casts in one
        // step. It still throws IllegalStateException when the id is absent or the view has
        // another type.
        target.rgDataRange = Utils.findRequiredViewAsType(source, R.id.rg_data_range, "field 'rgDataRange'", RadioGroup.class);
        target.rbDataAll = Utils.findRequiredViewAsType(source, R.id.rb_data_all, "field 'rbDataAll'", RadioButton.class);
        target.rbDataSelected = Utils.findRequiredViewAsType(source, R.id.rb_data_selected, "field 'rbDataSelected'", RadioButton.class);
        target.rbDataGroup = Utils.findRequiredViewAsType(source, R.id.rb_data_group, "field 'rbDataGroup'", RadioButton.class);
        target.edGroup = Utils.findRequiredViewAsType(source, R.id.ed_group, "field 'edGroup'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rgFilterState = Utils.findRequiredViewAsType(source, R.id.rg_filter_state, "field 'rgFilterState'", RadioGroup.class);
        target.rbStateAll = Utils.findRequiredViewAsType(source, R.id.rb_state_all, "field 'rbStateAll'", RadioButton.class);
        target.rbStateValidall = Utils.findRequiredViewAsType(source, R.id.rb_state_validall, "field 'rbStateValidall'", RadioButton.class);
        target.rbStateWait = Utils.findRequiredViewAsType(source, R.id.rb_state_wait, "field 'rbStateWait'", RadioButton.class);
        target.rbStateInvalid = Utils.findRequiredViewAsType(source, R.id.rb_state_invalid, "field 'rbStateInvalid'", RadioButton.class);
    }

    @Override
    public void unbind() {
        FilterDialog target = this.target;
        // A second unbind throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnConfifrm = null;
        target.btnCancel = null;
        target.rgDataRange = null;
        target.rbDataAll = null;
        target.rbDataSelected = null;
        target.rbDataGroup = null;
        target.edGroup = null;
        target.tvMore = null;
        target.rgFilterState = null;
        target.rbStateAll = null;
        target.rbStateValidall = null;
        target.rbStateWait = null;
        target.rbStateInvalid = null;

        // Listeners are detached through the stored views, since the dialog's matching fields were
        // just set to null.
        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;
        btnCancelView.setOnClickListener(null);
        btnCancelView = null;
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
