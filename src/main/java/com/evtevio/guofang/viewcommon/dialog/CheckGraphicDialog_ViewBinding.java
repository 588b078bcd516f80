/*
 * Wires a CheckGraphicDialog to its layout. The two buttons are found in a source view, cast to
 * Button, stored in the dialog's fields and given debouncing listeners that both forward the
 * tapped view to onClick, which tells them apart by id. unbind clears the fields and the listeners
 * and may be called only once.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class CheckGraphicDialog_ViewBinding implements Unbinder {
    private CheckGraphicDialog target;

    private View btnElementTableView;
    private View btnDistinguishElementView;

    /**
     * The single-argument form uses the dialog window's decor view as the lookup root, so
     * setContentView must already have run.
     */
    public CheckGraphicDialog_ViewBinding(CheckGraphicDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public CheckGraphicDialog_ViewBinding(final CheckGraphicDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btn_element_table, "field 'btnElementTable' and method 'onClick'");
        target.btnElementTable = Utils.castView(view, R.id.btn_element_table, "field 'btnElementTable'", Button.class);
        btnElementTableView = view;
        // The debouncing wrapper keeps a fast double tap from calling onClick, and so a listener,
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_distinguish_element, "field 'btnDistinguishElement' and method 'onClick'");
        target.btnDistinguishElement = Utils.castView(view, R.id.btn_distinguish_element, "field 'btnDistinguishElement'", Button.class);
        btnDistinguishElementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckGraphicDialog target = this.target;
        // Because target is set to null right after this check, a second unbind throws instead of
        // touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnElementTable = null;
        target.btnDistinguishElement = null;

        btnElementTableView.setOnClickListener(null);
        btnElementTableView = null;
        btnDistinguishElementView.setOnClickListener(null);
        btnDistinguishElementView = null;
    }
}
