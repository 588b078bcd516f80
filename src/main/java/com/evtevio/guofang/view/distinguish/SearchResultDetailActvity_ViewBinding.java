/*
 * Binds SearchResultDetailActvity to its layout. It finds each view by id under a root view,
 * assigns twenty-two fields on the activity, and attaches click listeners to five views that all
 * call the activity's onViewClicked, which branches on the view id. Three of the clickable views
 * are also stored as fields; the two share buttons only get listeners. The constructor throws at
 * once, naming the field or method, if any required id is absent or has the wrong type. unbind
 * nulls every assigned field, removes all five listeners, and can be called only once.
 */
package com.evtevio.guofang.view.distinguish;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evtevio.guofang.R;

public class SearchResultDetailActvity_ViewBinding implements Unbinder {
  private SearchResultDetailActvity target;

  /**
   * Handles to the five clickable views, held only so unbind can detach their listeners.
   */
  private View tvLookNoticeView;
  private View tvLookProcessView;
  private View tvLookServiceView;
  private View circleOfFriendView;
  private View friendView;

  public SearchResultDetailActvity_ViewBinding(SearchResultDetailActvity target) {
    // Searches from the decor view, so this must run after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchResultDetailActvity_ViewBinding(final SearchResultDetailActvity target,
      View source) {
    this.target = target;

    View view;
    // The description string goes into the exception if the id is missing, naming both the field
    // and the click method that depend on it.
    view = Utils.findRequiredView(source, R.id.tv_look_notice, "field 'tvLookNotice' and method 'onViewClicked'");
    target.tvLookNotice = Utils.castView(view, R.id.tv_look_notice, "field 'tvLookNotice'", TextView.class);
    tvLookNoticeView = view;
    // Every listener forwards to the same onViewClicked. The debouncing base ignores a click that
    // arrives before the previous one is processed, so a quick double tap opens one screen, not
    // two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_process, "field 'tvLookProcess' and method 'onViewClicked'");
    target.tvLookProcess = Utils.castView(view, R.id.tv_look_process, "field 'tvLookProcess'", TextView.class);
    tvLookProcessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_look_service, "field 'tvLookService' and method 'onViewClicked'");
    target.tvLookService = Utils.castView(view, R.id.tv_look_service, "field 'tvLookService'", TextView.class);
    tvLookServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener, so unbind only
    // has to null their fields.
    target.ivMarkImage = Utils.findRequiredViewAsType(source, R.id.iv_MarkImage, "field 'ivMarkImage'", ImageView.class);
    target.tvMarkNo = Utils.findRequiredViewAsType(source, R.id.tv_MarkNo, "field 'tvMarkNo'", TextView.class);
    target.tvMarkClass = Utils.findRequiredViewAsType(source, R.id.tv_MarkClass, "field 'tvMarkClass'", TextView.class);
    target.tvMarkType = Utils.findRequiredViewAsType(source, R.id.tv_MarkType, "field 'tvMarkType'", TextView.class);
    target.tvMarkShowName = Utils.findRequiredViewAsType(source, R.id.tv_MarkShowName, "field 'tvMarkShowName'", TextView.class);
    target.tvApplicationDate = Utils.findRequiredViewAsType(source, R.id.tv_ApplicationDate, "field 'tvApplicationDate'", TextView.class);
    target.tvRegisterPublishDate = Utils.findRequiredViewAsType(source, R.id.tv_RegisterPublishDate, "field 'tvRegisterPublishDate'", TextView.class);
    target.tvHolderNameCn = Utils.findRequiredViewAsType(source, R.id.tv_HolderNameCn, "field 'tvHolderNameCn'", TextView.class);
    target.tvHolderAddrCn = Utils.findRequiredViewAsType(source, R.id.tv_HolderAddrCn, "field 'tvHolderAddrCn'", TextView.class);
    target.tvStartDateEndDate = Utils.findRequiredViewAsType(source, R.id.tv_StartDate_EndDate, "field 'tvStartDateEndDate'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_AgentName, "field 'tvAgentName'", TextView.class);
    target.tvMarkGroup = Utils.findRequiredViewAsType(source, R.id.tv_MarkGroup, "field 'tvMarkGroup'", TextView.class);
    target.tvGoods = Utils.findRequiredViewAsType(source, R.id.tv_Goods, "field 'tvGoods'", TextView.class);
    target.tvIsValid = Utils.findRequiredViewAsType(source, R.id.tv_IsValid, "field 'tvIsValid'", TextView.class);
    target.tvLastPublishName = Utils.findRequiredViewAsType(source, R.id.tv_LastPublishName, "field 'tvLastPublishName'", TextView.class);
    target.tvLastProcessName = Utils.findRequiredViewAsType(source, R.id.tv_LastProcessName, "field 'tvLastProcessName'", TextView.class);
    target.PreliminaryPublishIssue = Utils.findRequiredViewAsType(source, R.id.tv_PreliminaryPublishIssue, "field 'PreliminaryPublishIssue'", TextView.class);
    target.RegisterPublishIssue = Utils.findRequiredViewAsType(source, R.id.tv_RegisterPublishIssue, "field 'RegisterPublishIssue'", TextView.class);
    target.tvMenuRight = Utils.findRequiredViewAsType(source, R.id.tv_menu_right, "field 'tvMenuRight'", TextView.class);
    // The share buttons have no field on the activity, so this handle is kept only for unbind.
    view = Utils.findRequiredView(source, R.id.iv_wecha_circle_of_friend, "method 'onViewClicked'");
    circleOfFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wecha_friend, "method 'onViewClicked'");
    friendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchResultDetailActvity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target first means a repeated unbind hits the check above rather than calling
    // setOnClickListener on handles that were already cleared.
    this.target = null;

    target.tvLookNotice = null;
    target.tvLookProcess = null;
    target.tvLookService = null;
    target.ivMarkImage = null;
    target.tvMarkNo = null;
    target.tvMarkClass = null;
    target.tvMarkType = null;
    target.tvMarkShowName = null;
    target.tvApplicationDate = null;
    target.tvRegisterPublishDate = null;
    target.tvHolderNameCn = null;
    target.tvHolderAddrCn = null;
    target.tvStartDateEndDate = null;
    target.tvAgentName = null;
    target.tvMarkGroup = null;
    target.tvGoods = null;
    target.tvIsValid = null;
    target.tvLastPublishName = null;
    target.tvLastProcessName = null;
    target.PreliminaryPublishIssue = null;
    target.RegisterPublishIssue = null;
    target.tvMenuRight = null;

    // Each anonymous listener holds the activity through the captured target, so removing the
    // listeners stops a view that outlives the activity from keeping it reachable.
    tvLookNoticeView.setOnClickListener(null);
    tvLookNoticeView = null;
    tvLookProcessView.setOnClickListener(null);
    tvLookProcessView = null;
    tvLookServiceView.setOnClickListener(null);
    tvLookServiceView = null;
    circleOfFriendView.setOnClickListener(null);
    circleOfFriendView = null;
    friendView.setOnClickListener(null);
    friendView = null;
  }
}
