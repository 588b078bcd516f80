/*
 * Binds the single text view of the terms screen onto TermsOfServiceActivity.tvDetailed, and
 * clears it again in unbind; this screen has no click bindings.
 */
package com.evtevio.guofang.view.Login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class TermsOfServiceActivity_ViewBinding implements Unbinder {
    private TermsOfServiceActivity target;

    public TermsOfServiceActivity_ViewBinding(TermsOfServiceActivity target) {
        // Searches from the window's decor view, so the id is looked up across the whole activity
        // view tree.
        this(target, target.getWindow().getDecorView());
    }

    public TermsOfServiceActivity_ViewBinding(TermsOfServiceActivity target, View source) {
        this.target = target;

        target.tvDetailed = Utils.findRequiredViewAsType(source, R.id.tv_detailed, "field 'tvDetailed'", TextView.class);
    }

    @Override
    public void unbind() {
        TermsOfServiceActivity target = this.target;
        // Only the first unbind succeeds; this.target is nulled right after, so any repeat throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDetailed = null;
    }
}
