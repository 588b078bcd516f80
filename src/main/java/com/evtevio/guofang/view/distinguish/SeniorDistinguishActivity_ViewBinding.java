/*
 * Binds eleven view fields of SeniorDistinguishActivity to views found under a root view, and
 * sends clicks on six of them to the activity's one onViewClicked method. Each clickable view is
 * stored in its activity field and also kept in a field named view plus digits. unbind uses those
 * fields to remove the listeners after nulling the activity fields. imageview, tvQueryMode,
 * tvContent, tvClassfiy and tvCondition are stored without listeners. The one-argument constructor
 * needs the activity's content already set, and unbind can run only once.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class SeniorDistinguishActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind clears it, and a null value marks the bindings as already
     * cleared.
     */
    private SeniorDistinguishActivity target;

    /**
     * These fields keep the clickable views only so unbind can detach their listeners.
     */
    private View view2131297164;
    private View view2131297162;
    private View view2131297163;
    private View view2131297159;
    private View view2131297158;
    private View view2131296367;

    public SeniorDistinguishActivity_ViewBinding(SeniorDistinguishActivity target) {
        // Searches from the window's decor view, so the required lookups fail if the content view
        // is not set yet.
        this(target, target.getWindow().getDecorView());
    }

    public SeniorDistinguishActivity_ViewBinding(final SeniorDistinguishActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing. castView throws if the found view is not a
        // TextView.
        view = Utils.findRequiredView(source, R.id.tv_assist_operate, "field 'tvAssistOperate' and method 'onViewClicked'");
        target.tvAssistOperate = Utils.castView(view, R.id.tv_assist_operate, "field 'tvAssistOperate'", TextView.class);
        view2131297164 = view;
        // All six listeners share onViewClicked, which must tell the source apart by the view
        // passed in. The debouncing base class ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only view, bound without a listener.
        target.imageview = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'imageview'", ImageView.class);
        target.tvQueryMode = Utils.findRequiredViewAsType(source, R.id.tv_query_mode, "field 'tvQueryMode'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_query_mode_update, "field 'tvQueryModeUpdate' and method 'onViewClicked'");
        target.tvQueryModeUpdate = Utils.castView(view, R.id.tv_query_mode_update, "field 'tvQueryModeUpdate'", TextView.class);
        view2131297162 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_query_content_add, "field 'tvQueryContentAdd' and method 'onViewClicked'");
        target.tvQueryContentAdd = Utils.castView(view, R.id.tv_query_content_add, "field 'tvQueryContentAdd'", TextView.class);
        view2131297163 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_classfiy_select, "field 'tvClassfiySelect' and method 'onViewClicked'");
        target.tvClassfiySelect = Utils.castView(view, R.id.tv_classfiy_select, "field 'tvClassfiySelect'", TextView.class);
        view2131297159 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvClassfiy = Utils.findRequiredViewAsType(source, R.id.tv_classfiy, "field 'tvClassfiy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_condition_select, "field 'tvConditionSelect' and method 'onViewClicked'");
        target.tvConditionSelect = Utils.castView(view, R.id.tv_condition_select, "field 'tvConditionSelect'", TextView.class);
        view2131297158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvCondition = Utils.findRequiredViewAsType(source, R.id.tv_condition, "field 'tvCondition'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        // This view is cast to Button, so the layout element with this id must be a Button or one
        // of its subclasses.
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        view2131296367 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SeniorDistinguishActivity target = this.target;
        // A second unbind throws, because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references into the view tree.
        target.tvAssistOperate = null;
        target.imageview = null;
        target.tvQueryMode = null;
        target.tvQueryModeUpdate = null;
        target.tvQueryContentAdd = null;
        target.tvContent = null;
        target.tvClassfiySelect = null;
        target.tvClassfiy = null;
        target.tvConditionSelect = null;
        target.tvCondition = null;
        target.btnSubmit = null;

        // Each anonymous listener captures target, so removing the listeners stops the views from
        // keeping the activity reachable.
        view2131297164.setOnClickListener(null);
        view2131297164 = null;
        view2131297162.setOnClickListener(null);
        view2131297162 = null;
        view2131297163.setOnClickListener(null);
        view2131297163 = null;
        view2131297159.setOnClickListener(null);
        view2131297159 = null;
        view2131297158.setOnClickListener(null);
        view2131297158 = null;
        view2131296367.setOnClickListener(null);
        view2131296367 = null;
    }
}
