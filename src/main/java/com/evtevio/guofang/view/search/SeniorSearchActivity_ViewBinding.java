/*
 * Connects a SeniorSearchActivity to its layout using ButterKnife: one constructor finds each
 * required view under a root view, casts it to the declared widget type and stores it in the
 * matching field of the activity. Twelve of those views also get a debounced click listener, and
 * each of them forwards to the activity's single onViewClicked method, which must tell them apart
 * by the View it receives. The binding keeps its own reference to every clicked view, so unbind
 * can detach the listeners after it has already nulled the activity's fields. The constructor has
 * to run after the activity's content is in place, and unbind is meant to be called exactly once
 * afterwards.
 */
package com.evtevio.guofang.view.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;
import com.evtevio.guofang.viewcommon.radiobutton.DrawableCenterRadioButton;

public class SeniorSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value here to detect and reject a
   * second call.
   */
  private SeniorSearchActivity target;

  /**
   * Holds the ll_SearchType_select view so unbind can remove its click listener. Each of the view
   * fields below does the same for one other clickable view; views with no listener get no such
   * field.
   */
  private View view7f0901da;

  private View view7f0901f2;

  private View view7f090093;

  private View view7f0903db;

  private View view7f0901ac;

  private View view7f0901db;

  private View view7f0901f3;

  private View view7f09040a;

  private View view7f0901ae;

  private View view7f0903b6;

  private View view7f0901ad;

  private View view7f09009b;

  /**
   * Uses the window's decor view as the search root, so this form only works once the activity's
   * content view is set; before that every lookup below fails and throws.
   */
  public SeniorSearchActivity_ViewBinding(SeniorSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the bindings top to bottom. A missing ID or a view of the wrong type throws at that step,
   * so fields and listeners set before it stay assigned on the activity.
   */
  public SeniorSearchActivity_ViewBinding(final SeniorSearchActivity target, View source) {
    this.target = target;

    // One scratch reference is reused for every lookup that needs a separate cast or a listener.
    View view;
    // The description string is used only to build the exception message when the ID is not found
    // under source.
    view = Utils.findRequiredView(source, R.id.tv_search_type_name, "field 'tvSearchTypeName'");
    target.tvSearchTypeName = Utils.castView(view, R.id.tv_search_type_name, "field 'tvSearchTypeName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_SearchType_select, "field 'llSearchTypeSelect' and method 'onViewClicked'");
    target.llSearchTypeSelect = Utils.castView(view, R.id.ll_SearchType_select, "field 'llSearchTypeSelect'", LinearLayout.class);
    // The view is stored here, not the listener, because unbind detaches a listener by passing
    // null to the view.
    view7f0901da = view;
    // Clicks on any ButterKnife debounced listener are ignored until the re-enable step that is
    // posted after the previous click has run, so two rapid taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need no click handler are only cast and stored on the activity.
    view = Utils.findRequiredView(source, R.id.et_Content, "field 'etContent'");
    target.etContent = Utils.castView(view, R.id.et_Content, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_image_element_select, "field 'llImageElementSelect' and method 'onViewClicked'");
    target.llImageElementSelect = Utils.castView(view, R.id.ll_image_element_select, "field 'llImageElementSelect'", LinearLayout.class);
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content_all_other, "field 'tvContentAllOther'");
    target.tvContentAllOther = Utils.castView(view, R.id.tv_content_all_other, "field 'tvContentAllOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_reset, "field 'btnReset' and method 'onViewClicked'");
    target.btnReset = Utils.castView(view, R.id.btn_reset, "field 'btnReset'", Button.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_content_other_add, "field 'tvContentOtherAdd' and method 'onViewClicked'");
    target.tvContentOtherAdd = Utils.castView(view, R.id.tv_content_other_add, "field 'tvContentOtherAdd'", TextView.class);
    view7f0903db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_is_show_ll_content_other_add_view, "field 'ivIsShowLlContentOtherAddView' and method 'onViewClicked'");
    target.ivIsShowLlContentOtherAddView = Utils.castView(view, R.id.iv_is_show_ll_content_other_add_view, "field 'ivIsShowLlContentOtherAddView'", ImageView.class);
    view7f0901ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in a single call, for fields that need
    // neither a listener nor a kept view reference.
    target.rbRelation0 = Utils.findRequiredViewAsType(source, R.id.rb_relation_0, "field 'rbRelation0'", DrawableCenterRadioButton.class);
    target.rbRelation1 = Utils.findRequiredViewAsType(source, R.id.rb_relation_1, "field 'rbRelation1'", DrawableCenterRadioButton.class);
    target.rbRelation2 = Utils.findRequiredViewAsType(source, R.id.rb_relation_2, "field 'rbRelation2'", DrawableCenterRadioButton.class);
    target.rbRelation3 = Utils.findRequiredViewAsType(source, R.id.rb_relation_3, "field 'rbRelation3'", DrawableCenterRadioButton.class);
    // The RadioGroup gets its own field in addition to the four radio buttons above.
    target.rgRelation = Utils.findRequiredViewAsType(source, R.id.rg_relation, "field 'rgRelation'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_search_type_name_other, "field 'tvSearchTypeNameOther'");
    target.tvSearchTypeNameOther = Utils.castView(view, R.id.tv_search_type_name_other, "field 'tvSearchTypeNameOther'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_SearchType_select_other, "field 'llSearchTypeSelectOther' and method 'onViewClicked'");
    target.llSearchTypeSelectOther = Utils.castView(view, R.id.ll_SearchType_select_other, "field 'llSearchTypeSelectOther'", LinearLayout.class);
    view7f0901db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_Content_other, "field 'etContentOther'");
    target.etContentOther = Utils.castView(view, R.id.et_Content_other, "field 'etContentOther'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_image_element_select_other, "field 'llImageElementSelectOther' and method 'onViewClicked'");
    target.llImageElementSelectOther = Utils.castView(view, R.id.ll_image_element_select_other, "field 'llImageElementSelectOther'", LinearLayout.class);
    view7f0901f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound with no listener, unlike most views around it, so it gets no holder field.
    target.llContentOtherAddView = Utils.findRequiredViewAsType(source, R.id.ll_content_other_add_view, "field 'llContentOtherAddView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mark_select, "field 'tvMarkSelect' and method 'onViewClicked'");
    target.tvMarkSelect = Utils.castView(view, R.id.tv_mark_select, "field 'tvMarkSelect'", TextView.class);
    view7f09040a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_is_show_tv_mark_select_value, "field 'ivIsShowTvMarkSelectValue' and method 'onViewClicked'");
    target.ivIsShowTvMarkSelectValue = Utils.castView(view, R.id.iv_is_show_tv_mark_select_value, "field 'ivIsShowTvMarkSelectValue'", ImageView.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mark_select_value, "field 'tvMarkSelectValue'");
    target.tvMarkSelectValue = Utils.castView(view, R.id.tv_mark_select_value, "field 'tvMarkSelectValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_algorithm_select, "field 'tvAlgorithmSelect' and method 'onViewClicked'");
    target.tvAlgorithmSelect = Utils.castView(view, R.id.tv_algorithm_select, "field 'tvAlgorithmSelect'", TextView.class);
    view7f0903b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_is_show_tv_algorithm_select_value, "field 'ivIsShowTvAlgorithmSelectValue' and method 'onViewClicked'");
    target.ivIsShowTvAlgorithmSelectValue = Utils.castView(view, R.id.iv_is_show_tv_algorithm_select_value, "field 'ivIsShowTvAlgorithmSelectValue'", ImageView.class);
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_algorithm_select_value, "field 'tvAlgorithmSelectValue'");
    target.tvAlgorithmSelectValue = Utils.castView(view, R.id.tv_algorithm_select_value, "field 'tvAlgorithmSelectValue'", TextView.class);
    // The submit button is the last binding; any lookup failure before this line leaves it
    // unbound.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    view7f09009b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls this.target before touching anything else, so a repeated call fails the check below
   * instead of running twice.
   */
  @Override
  public void unbind() {
    SeniorSearchActivity target = this.target;
    // A second unbind throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 25 bound fields on the activity through the local copy, since this.target is
    // already null.
    target.tvSearchTypeName = null;
    target.llSearchTypeSelect = null;
    target.etContent = null;
    target.llImageElementSelect = null;
    target.tvContentAllOther = null;
    target.btnReset = null;
    target.tvContentOtherAdd = null;
    target.ivIsShowLlContentOtherAddView = null;
    target.rbRelation0 = null;
    target.rbRelation1 = null;
    target.rbRelation2 = null;
    target.rbRelation3 = null;
    target.rgRelation = null;
    target.tvSearchTypeNameOther = null;
    target.llSearchTypeSelectOther = null;
    target.etContentOther = null;
    target.llImageElementSelectOther = null;
    target.llContentOtherAddView = null;
    target.tvMarkSelect = null;
    target.ivIsShowTvMarkSelectValue = null;
    target.tvMarkSelectValue = null;
    target.tvAlgorithmSelect = null;
    target.ivIsShowTvAlgorithmSelectValue = null;
    target.tvAlgorithmSelectValue = null;
    target.btnSubmit = null;

    // Listeners are removed through the binding's own view references because the activity's
    // fields were cleared just above; this drops the listener objects, each of which holds the
    // activity.
    view7f0901da.setOnClickListener(null);
    view7f0901da = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f0903db.setOnClickListener(null);
    view7f0903db = null;
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f0901db.setOnClickListener(null);
    view7f0901db = null;
    view7f0901f3.setOnClickListener(null);
    view7f0901f3 = null;
    view7f09040a.setOnClickListener(null);
    view7f09040a = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0903b6.setOnClickListener(null);
    view7f0903b6 = null;
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    // After this, every reference this binding held has been released.
    view7f09009b.setOnClickListener(null);
    view7f09009b = null;
  }
}
