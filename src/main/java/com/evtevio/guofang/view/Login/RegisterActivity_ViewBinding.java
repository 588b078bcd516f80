/*
 * Binds the registration screen's views from a layout onto a RegisterActivity's fields, and sends
 * clicks on five of them to the activity's onViewClicked(View). The constructor looks up each
 * required view by id under the source view and casts it to the field's type. It keeps each
 * clickable view in a private field so that unbind can detach its listener later. After
 * construction, unbind must be called exactly once; a second call throws IllegalStateException.
 */
package com.evtevio.guofang.view.Login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null means the bindings were already cleared.
     */
    private RegisterActivity target;

    /**
     * Each clickable view is kept under these names so unbind can remove its listener; the
     * suffixes are resource ids, used as they stand.
     */
    private View view7f090150;
    private View view7f09042c;
    private View view7f090433;
    private View view7f0903f8;
    private View view7f090429;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's whole view
        // tree can be found.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife's required lookups fail with a message naming the field if the id is missing
        // or the view has another type.
        target.rbMainMobile = Utils.findRequiredViewAsType(source, R.id.rb_main_mobile, "field 'rbMainMobile'", RadioButton.class);
        target.rbSubMobile = Utils.findRequiredViewAsType(source, R.id.rb_sub_mobile, "field 'rbSubMobile'", RadioButton.class);
        target.rgRegisterType = Utils.findRequiredViewAsType(source, R.id.rg_register_type, "field 'rgRegisterType'", RadioGroup.class);
        target.llMainMobile = Utils.findRequiredViewAsType(source, R.id.ll_main_mobile, "field 'llMainMobile'", LinearLayout.class);
        target.etMainMobile = Utils.findRequiredViewAsType(source, R.id.et_main_mobile, "field 'etMainMobile'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        // A view that is both a field and a click target is found once as a plain View and then
        // cast, so the field and the listener share the same instance.
        view = Utils.findRequiredView(source, R.id.et_validCode, "field 'etValidCode' and method 'onViewClicked'");
        target.etValidCode = Utils.castView(view, R.id.et_validCode, "field 'etValidCode'", EditText.class);
        view7f090150 = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous click
        // has settled, which stops double submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same onViewClicked with the clicked view, so the
                // activity must tell them apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.cbIsRead = Utils.findRequiredViewAsType(source, R.id.cb_is_read, "field 'cbIsRead'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_provision, "field 'tvProvision' and method 'onViewClicked'");
        target.tvProvision = Utils.castView(view, R.id.tv_provision, "field 'tvProvision'", TextView.class);
        view7f09042c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_submit, "field 'tvRegisterSubmit' and method 'onViewClicked'");
        target.tvRegisterSubmit = Utils.castView(view, R.id.tv_register_submit, "field 'tvRegisterSubmit'", TextView.class);
        view7f090433 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_get_register_code, "field 'tvGetRegisterCode' and method 'onViewClicked'");
        target.tvGetRegisterCode = Utils.castView(view, R.id.tv_get_register_code, "field 'tvGetRegisterCode'", TextView.class);
        view7f0903f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy' and method 'onViewClicked'");
        target.tvPrivacyPolicy = Utils.castView(view, R.id.tv_privacy_policy, "field 'tvPrivacyPolicy'", TextView.class);
        view7f090429 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // Guards against a second unbind; target is cleared just below, so any later call reaches
        // this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rbMainMobile = null;
        target.rbSubMobile = null;
        target.rgRegisterType = null;
        target.llMainMobile = null;
        target.etMainMobile = null;
        target.etMobile = null;
        target.etValidCode = null;
        target.cbIsRead = null;
        target.tvProvision = null;
        target.tvRegisterSubmit = null;
        target.tvGetRegisterCode = null;
        target.tvPrivacyPolicy = null;

        // Each listener captures target, so removing listeners here stops the views from keeping
        // the finished activity reachable.
        view7f090150.setOnClickListener(null);
        view7f090150 = null;
        view7f09042c.setOnClickListener(null);
        view7f09042c = null;
        view7f090433.setOnClickListener(null);
        view7f090433 = null;
        view7f0903f8.setOnClickListener(null);
        view7f0903f8 = null;
        view7f090429.setOnClickListener(null);
        view7f090429 = null;
    }
}
