/*
 * Shows the examination steps of one trademark, identified by the mark number and class passed in
 * the Intent, as a table of dated steps. onMyCreate writes the summary line and asks
 * SearchResultDetailPresenter for the process list. The presenter answers through requestStart,
 * then responseSuccess or requestError, then requestComplete, and these open and close the loading
 * dialog. On success, the steps are stored in markProcessBeanList and shown through two nested
 * adapters: an outer horizontal list with a single placeholder row, whose row hosts a vertical
 * list of the steps.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.BrandProcessWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.distinguish.SearchResultDetailContract;
import com.evtevio.guofang.presenter.distinguish.SearchResultDetailPresenter;
import com.evtevio.guofang.utils.WechatUtil;
import com.evtevio.guofang.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 商标审查流程状态
 */
public class ProductDetailProcessAvtivity extends BaseActivity implements BaseView, SearchResultDetailContract.ProcessView {

    public static final String INTENT_KEY_MARK_NO = "INTENT_KEY_MARK_NO";
    public static final String INTENT_KEY_MARK_CLASS = "INTENT_KEY_MARK_CLASS";
    /**
     * Passed to the presenter and handed back in each callback; this screen sends only this one
     * request.
     */
    private static final int REQUEST_ACTION_POST_DETAIL_PROCESS = 0x01;

    String MarkNo;
    Integer MarkClass;
    /**
     * Set by responseSuccess and read by the inner adapter when the outer row is bound, so it must
     * be set before the outer adapter is attached.
     */
    List<BrandProcessWo.DataBean.MarkProcessBean> markProcessBeanList;
    SearchResultDetailContract.Presenter presenter;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_menu_right)
    TextView tvMenuRight;

    public static void start(Activity activity, String markNo, Integer markClass) {
        Intent intent = new Intent(activity, ProductDetailProcessAvtivity.class);
        intent.putExtra(INTENT_KEY_MARK_NO, markNo);
        intent.putExtra(INTENT_KEY_MARK_CLASS, markClass);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.acticity_product_detail_notices;
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("商标审查流程状态", true);
        MarkNo = getIntent().getStringExtra(INTENT_KEY_MARK_NO);
        // A missing class extra reads as 0.
        MarkClass = getIntent().getIntExtra(INTENT_KEY_MARK_CLASS, 0);
        // With number 123 and class 25, the summary reads "申请/注册号123    类别25".
        tvSummary.setText("申请/注册号" + MarkNo + "    类别" + MarkClass);


        presenter = new SearchResultDetailPresenter(this);
        // The view is registered before the request is sent, so the presenter has a view to
        // deliver the result to.
        presenter.addProcessView(this);
        presenter.postMarkProcess(REQUEST_ACTION_POST_DETAIL_PROCESS, MarkNo, MarkClass);
    }

    @OnClick({R.id.iv_wecha_circle_of_friend, R.id.iv_wecha_friend})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.iv_wecha_circle_of_friend:
                WechatUtil.shareImage(this, 1);
                break;
            case R.id.iv_wecha_friend:
                WechatUtil.shareImage(this, 0);
                break;
        }
    }

    @Override
    public void requestStart(Integer requestCode) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestCode, Throwable throwable) {
        closeLoadingDialog();
        // A throwable that the base activity handles itself gets no further message; any other
        // error shows a generic failure toast.
        if (isHandleThrowable(throwable)) {
            return;
        }
        toastMsg("获取数据失败！");
    }

    @Override
    public void requestComplete(Integer requestCode) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(Integer requestCode, BrandProcessWo brandProcessWo) {
        // A status of 1 means success. Any other status shows the server's err text, or a generic
        // message when that text is empty.
        if (brandProcessWo.getStatus() == 1) {
            markProcessBeanList = brandProcessWo.getData().getMarkProcess();
            // A null list gets a toast and no adapter; an empty list still builds the table with
            // only its header row.
            if (markProcessBeanList == null) {
                toastMsg("返回数据为空！");
            } else {
                // The outer list holds one dummy entry, so exactly one horizontally laid-out row
                // is created, and the real step table lives inside that row.
                List<String> singlePage=new ArrayList<>();
                singlePage.add("first");
                MyRecyclerAdapter adapter = new MyRecyclerAdapter(singlePage);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvList.setLayoutManager(linearLayoutManager);
                rvList.setAdapter(adapter);
            }
        } else  {
            if (TextUtils.isEmpty(brandProcessWo.getErr())) {
                toastMsg("获取数据失败！");
            } else {
                toastMsg(brandProcessWo.getErr());
            }
        }
    }

    /**
     * Fills the four text columns of a row from one step: date, getXiangMu, step name and
     * getInference.
     */
    private class CustomAdapter extends BaseQuickAdapter<BrandProcessWo.DataBean.MarkProcessBean, BaseViewHolder> {

        public CustomAdapter(List<BrandProcessWo.DataBean.MarkProcessBean> markProcessBeanList) {
            super(R.layout.item_product_detail_process, markProcessBeanList);
        }
        @Override
        protected void convert(BaseViewHolder helper, BrandProcessWo.DataBean.MarkProcessBean item) {
            helper.setText(R.id.tv_0, item.getLiuchengDate());
            helper.setText(R.id.tv_1, item.getXiangMu());
            helper.setText(R.id.tv_2, item.getStepName());
            helper.setText(R.id.tv_3, item.getInference());
        }

    }

    /**
     * Outer adapter whose only job is to build the inner step table when its single row is bound.
     */
    private class MyRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyRecyclerAdapter(List<String> data) {
            super(R.layout.recyclerview_custom, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            RecyclerView recyclerView =  helper.getView(R.id.rv_custom);
            // The inner adapter reads markProcessBeanList at bind time, which is why the outer
            // adapter is attached only after the list is stored.
            CustomAdapter customAdapter = new CustomAdapter(markProcessBeanList);
            // The header is inflated from the same row layout as the steps, so it has the same
            // columns.
            customAdapter.addHeaderView(LayoutInflater.from(ProductDetailProcessAvtivity.this).inflate(R.layout.item_product_detail_process, null));
            recyclerView.setAdapter(customAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(ProductDetailProcessAvtivity.this));
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    // Leaves a 1-pixel gap below every row of the inner table, header included.
                    outRect.set(0, 0, 0, 1);//pixel
                }
            });
        }
    }
}
