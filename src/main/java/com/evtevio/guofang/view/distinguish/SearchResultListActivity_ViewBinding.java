/*
 * Connects the view fields of SearchResultListActivity to views found under a root view, and sends
 * clicks on six of those views to the activity's single onViewClicked handler. The constructor
 * looks up each required view and casts it where an activity field is filled. It then installs a
 * debouncing click listener on each clickable view. The fields named view plus digits keep the
 * clickable views so that unbind can later detach their listeners. unbind may run only once, after
 * construction.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchResultListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private SearchResultListActivity target;

    /**
     * These fields hold the clickable views only so unbind can remove their listeners. The two
     * share icons have no activity field, so these are their only references here.
     */
    private View view2131296823;
    private View view2131296347;
    private View view2131296887;
    private View view2131296900;
    private View view2131296498;
    private View view2131296497;

    public SearchResultListActivity_ViewBinding(SearchResultListActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set. Otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public SearchResultListActivity_ViewBinding(final SearchResultListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field and method when the id is
        // absent. A layout missing any of these ids therefore fails here at bind time, not later
        // as a null field.
        view = Utils.findRequiredView(source, R.id.tv_switch_view, "field 'tvSwitchView' and method 'onViewClicked'");
        target.tvSwitchView = Utils.castView(view, R.id.tv_switch_view, "field 'tvSwitchView'", TextView.class);
        view2131296823 = view;
        // All six listeners call the same onViewClicked, which must tell the source apart by the
        // view passed in. The debouncing base class ignores rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_a_model, "field 'tvAModel' and method 'onViewClicked'");
        target.tvAModel = Utils.castView(view, R.id.tv_a_model, "field 'tvAModel'", TextView.class);
        view2131296347 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_mix_model, "field 'tvMixModel' and method 'onViewClicked'");
        target.tvMixModel = Utils.castView(view, R.id.tv_mix_model, "field 'tvMixModel'", TextView.class);
        view2131296887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sort_type_more, "field 'tvSortTypeMore' and method 'onViewClicked'");
        target.tvSortTypeMore = Utils.castView(view, R.id.tv_sort_type_more, "field 'tvSortTypeMore'", TextView.class);
        view2131296900 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These four views are only stored, with no listener, so unbind clears them but has no
        // listener to remove.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        target.tvMenuRight = Utils.findRequiredViewAsType(source, R.id.tv_menu_right, "field 'tvMenuRight'", TextView.class);
        // These two icons are bound for clicks only. No activity field receives them.
        view = Utils.findRequiredView(source, R.id.iv_wecha_circle_of_friend, "method 'onViewClicked'");
        view2131296498 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wecha_friend, "method 'onViewClicked'");
        view2131296497 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SearchResultListActivity target = this.target;
        // A second call throws, because target was already cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references into the view tree, so the views can
        // be released once the activity is done with them.
        target.tvSwitchView = null;
        target.tvAModel = null;
        target.tvMixModel = null;
        target.tvSortTypeMore = null;
        target.refreshLayout = null;
        target.rvList = null;
        target.tvCount = null;
        target.tvMenuRight = null;

        // Each anonymous listener captures target, so removing the listeners breaks the link from
        // the views back to the activity.
        view2131296823.setOnClickListener(null);
        view2131296823 = null;
        view2131296347.setOnClickListener(null);
        view2131296347 = null;
        view2131296887.setOnClickListener(null);
        view2131296887 = null;
        view2131296900.setOnClickListener(null);
        view2131296900 = null;
        view2131296498.setOnClickListener(null);
        view2131296498 = null;
        view2131296497.setOnClickListener(null);
        view2131296497 = null;
    }
}
