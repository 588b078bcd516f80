/*
 * Shows the record of one mark, identified by a number and a class. start packs both into an
 * Intent, and onMyCreate reads them back, binds the views and asks the presenter for the record.
 * The presenter reports back through requestStart, requestComplete, requestError and
 * responseSuccess, which show or close a loading dialog and fill the text fields from the first
 * entry of the returned list. MarkNo and MarkClass are set once in onMyCreate, and onViewClicked
 * reuses them to open the notice, process and service screens for the same mark. Two share buttons
 * pass 0 and 1 to WechatUtil.shareImage.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.BrandInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.distinguish.SearchResultDetailContract;
import com.evtevio.guofang.presenter.distinguish.SearchResultDetailPresenter;
import com.evtevio.guofang.utils.WechatUtil;
import com.evtevio.guofang.view.BaseActivity;

public class SearchResultDetailActvity extends BaseActivity implements BaseView, SearchResultDetailContract.DetailView {

    /**
     * These extra keys are shared by start, which writes them, and onMyCreate, which reads them,
     * so renaming only one side loses the value.
     */
    public static final String INTENT_KEY_MARK_NO = "INTENT_KEY_MARK_NO";
    public static final String INTENT_KEY_MARK_CLASS = "INTENT_KEY_MARK_CLASS";
    @BindView(R.id.tv_look_notice)
    TextView tvLookNotice;
    @BindView(R.id.tv_look_process)
    TextView tvLookProcess;
    @BindView(R.id.tv_look_service)
    TextView tvLookService;
    @BindView(R.id.iv_MarkImage)
    ImageView ivMarkImage;
    @BindView(R.id.tv_MarkNo)
    TextView tvMarkNo;
    @BindView(R.id.tv_MarkClass)
    TextView tvMarkClass;
    @BindView(R.id.tv_MarkType)
    TextView tvMarkType;
    @BindView(R.id.tv_MarkShowName)
    TextView tvMarkShowName;
    @BindView(R.id.tv_ApplicationDate)
    TextView tvApplicationDate;
    @BindView(R.id.tv_RegisterPublishDate)
    TextView tvRegisterPublishDate;
    @BindView(R.id.tv_HolderNameCn)
    TextView tvHolderNameCn;
    @BindView(R.id.tv_HolderAddrCn)
    TextView tvHolderAddrCn;
    @BindView(R.id.tv_StartDate_EndDate)
    TextView tvStartDateEndDate;
    @BindView(R.id.tv_AgentName)
    TextView tvAgentName;
    @BindView(R.id.tv_MarkGroup)
    TextView tvMarkGroup;
    @BindView(R.id.tv_Goods)
    TextView tvGoods;
    @BindView(R.id.tv_IsValid)
    TextView tvIsValid;
    @BindView(R.id.tv_LastPublishName)
    TextView tvLastPublishName;
    @BindView(R.id.tv_LastProcessName)
    TextView tvLastProcessName;
    @BindView(R.id.tv_PreliminaryPublishIssue)
    TextView PreliminaryPublishIssue;
    @BindView(R.id.tv_RegisterPublishIssue)
    TextView RegisterPublishIssue;
    SearchResultDetailContract.Presenter presenter;
    /**
     * Filled from the Intent in onMyCreate and passed unchanged to the presenter and to every
     * screen opened from onViewClicked.
     */
    String MarkNo;
    Integer MarkClass;
    @BindView(R.id.tv_menu_right)
    TextView tvMenuRight;

    /**
     * Action code handed to the presenter with the detail request; the callbacks below receive an
     * action argument but never branch on it.
     */
    private static final int REQUEST_ACTION_POST_DETAIL = 1;

    /**
     * @param markNo   商标No
     * @param markType 商标类
     */
    public static void start(Activity context, String markNo, Integer markType) {
        // markType is stored under the class key, so onMyCreate reads it back as MarkClass.
        Intent intent = new Intent(context, SearchResultDetailActvity.class);
        intent.putExtra(INTENT_KEY_MARK_NO, markNo);
        intent.putExtra(INTENT_KEY_MARK_CLASS, markType);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_result_detail;
    }

    @Override
    protected void onMyCreate() {
        // Binding comes first so the view fields are set before the presenter's response can reach
        // responseSuccess.
        ButterKnife.bind(this);
        showToolbar("商标档案", true);
        MarkNo = getIntent().getStringExtra(INTENT_KEY_MARK_NO);
        // If the class extra is absent, MarkClass becomes 0.
        MarkClass = getIntent().getIntExtra(INTENT_KEY_MARK_CLASS, 0);
        // The presenter is built with this activity and registered as its detail view before the
        // request is posted, so the result already has a receiver.
        presenter = new SearchResultDetailPresenter(this);
        presenter.addDetailView(this);
        presenter.postTmInfbyMarkNo(REQUEST_ACTION_POST_DETAIL, MarkNo, MarkClass);
    }


    @OnClick({R.id.tv_look_notice, R.id.tv_look_process, R.id.tv_look_service, R.id.iv_wecha_friend, R.id.iv_wecha_circle_of_friend})
    public void onViewClicked(View view) {
        // The handled ids match the @OnClick list above, whose views the binding class wires to
        // this method; any other id does nothing.
        switch (view.getId()) {
            case R.id.tv_look_notice:
                //查看公告
                ProductDetailNoticesAvtivity.start(this, MarkNo, MarkClass);
                break;
            case R.id.tv_look_process:
                //查看流程
                ProductDetailProcessAvtivity.start(this, MarkNo, MarkClass);
                break;
            case R.id.tv_look_service:
                //查看服务
                ProductDetailServiceAvtivity.start(this, MarkNo, MarkClass);
                break;
            case R.id.iv_wecha_friend:
                // The two share buttons differ only in the second argument, 0 here and 1 below.
                WechatUtil.shareImage(this, 0);
                break;
            case R.id.iv_wecha_circle_of_friend:
                WechatUtil.shareImage(this, 1);
                break;
        }
    }

    @Override
    public void requestStart(Integer action) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer action, Throwable throwable) {
        closeLoadingDialog();
        // The method ends here either way; the dialog is closed before the throwable is examined,
        // so it never stays open after an error.
        if (isHandleThrowable(throwable)) {
            return;
        }
    }

    @Override
    public void requestComplete(Integer action) {
        closeLoadingDialog();
    }


    @Override
    public void responseSuccess(Integer action, BrandInfoWo resultWO) {
        LogUtils.d(resultWO);
        // Status 1 is the only success case; any other status shows the response's err text, or a
        // fixed failure message when err is empty.
        if (resultWO.getStatus() == 1) {
            // An empty markInfo list yields null and leads to a toast; otherwise only the first
            // entry is shown and any later entries are ignored.
            BrandInfoWo.DataBean.MarkInfoBean markInfoBean = resultWO.getData().getMarkInfo().isEmpty()
                    ? null : resultWO.getData().getMarkInfo().get(0);
            if (markInfoBean == null) {
                toastMsg("返回数据为空！");
            } else {
                Glide.with(this).load(markInfoBean.getMarkImagePath()).into(ivMarkImage);
                tvMarkNo.setText(markInfoBean.getMarkNo());
                // Appending an empty string turns the class into text, so setText takes the
                // CharSequence overload; if a plain number were passed instead, setText would
                // treat it as a string resource id.
                tvMarkClass.setText(markInfoBean.getMarkClass() + "");
                tvMarkType.setText(markInfoBean.getMarkType());
                tvMarkShowName.setText(markInfoBean.getMarkShowName());
                tvApplicationDate.setText(markInfoBean.getApplicationDate());
                tvRegisterPublishDate.setText(markInfoBean.getRegisterPublishDate());
                tvHolderNameCn.setText(markInfoBean.getHolderNameCn());
                tvHolderAddrCn.setText(markInfoBean.getHolderAddrCn());
                // The range is shown only when both ends are present, as start, " 至 ", then end,
                // so start A and end B give "A 至 B". If either end is empty, the field is cleared
                // and no lone separator appears.
                if (!TextUtils.isEmpty(markInfoBean.getStartDate()) && !TextUtils.isEmpty(markInfoBean.getEndDate())) {
                    tvStartDateEndDate.setText(markInfoBean.getStartDate() + " 至 " + markInfoBean.getEndDate());
                } else {
                    tvStartDateEndDate.setText("");
                }
                tvAgentName.setText(markInfoBean.getAgentName());
                tvMarkGroup.setText(markInfoBean.getMarkGroup());
                tvGoods.setText(markInfoBean.getGoods());
                String isValid = markInfoBean.getIsValid();
                tvIsValid.setText(isValid);
                tvLastPublishName.setText(markInfoBean.getLastPublishName());
                tvLastProcessName.setText(markInfoBean.getLastProcessName());
                RegisterPublishIssue.setText(markInfoBean.getRegisterPublishIssue());
                PreliminaryPublishIssue.setText(markInfoBean.getPreliminaryPublishIssue());
            }
        } else {
            if (TextUtils.isEmpty(resultWO.getErr())) {
                toastMsg("获取数据失败！");
            } else {
                toastMsg(resultWO.getErr());
            }
        }
    }
}
