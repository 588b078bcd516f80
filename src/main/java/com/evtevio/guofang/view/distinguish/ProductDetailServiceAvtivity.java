/*
 * Shows the goods and services registered under one trademark, identified by the mark number and
 * class passed in the Intent, as a numbered table. onMyCreate fills the summary line and asks
 * SearchResultDetailPresenter for the goods list. The presenter answers through requestStart, then
 * responseSuccess or requestError, then requestComplete, and these show and hide the loading
 * dialog. A successful response fills rvList with a header row followed by one row per goods
 * entry. The share buttons pass the screen to WechatUtil.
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
import com.evtevio.guofang.model.webhttp.wo.BrandGoodsWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.distinguish.SearchResultDetailContract;
import com.evtevio.guofang.presenter.distinguish.SearchResultDetailPresenter;
import com.evtevio.guofang.utils.WechatUtil;
import com.evtevio.guofang.view.BaseActivity;

import java.util.List;

/**
 * Description: 商品服务
 */
public class ProductDetailServiceAvtivity extends BaseActivity implements BaseView, SearchResultDetailContract.ServiceView {

    public static final String INTENT_KEY_MARK_NO = "INTENT_KEY_MARK_NO";
    public static final String INTENT_KEY_MARK_CLASS = "INTENT_KEY_MARK_CLASS";
    /**
     * Handed to the presenter and echoed in each callback; only this one request is made.
     */
    private static final int REQUEST_ACTION_POST_DETAIL_SERVICE = 0x01;

    String MarkNo;
    Integer MarkClass;
    SearchResultDetailContract.Presenter presenter;
    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_menu_right)
    TextView tvMenuRight;

    public static void start(Activity activity, String markNo, Integer markClass) {
        Intent intent = new Intent(activity, ProductDetailServiceAvtivity.class);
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
        showToolbar("商品服务", true);
        MarkNo = getIntent().getStringExtra(INTENT_KEY_MARK_NO);
        // A missing class extra reads as 0, and the summary then shows class 0.
        MarkClass = getIntent().getIntExtra(INTENT_KEY_MARK_CLASS, 0);
        tvSummary.setText("申请/注册号" + MarkNo + "    类别" + MarkClass);


        presenter = new SearchResultDetailPresenter(this);
        // Registering first gives the presenter a view to deliver the goods list to.
        presenter.addServiceView(this);
        presenter.postMarkGoods(REQUEST_ACTION_POST_DETAIL_SERVICE, MarkNo, MarkClass);
    }

    @OnClick({R.id.iv_wecha_circle_of_friend, R.id.iv_wecha_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wecha_circle_of_friend:
                // Passes 1 for the circle-of-friends button and 0 below for the friend button.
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
        // Only the loading dialog is closed here, so an error that the base activity does not
        // handle ends with no message to the user.
        if (isHandleThrowable(throwable)) {
            return;
        }
    }

    @Override
    public void requestComplete(Integer requestCode) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(Integer requestCode, BrandGoodsWo brandGoodsWo) {
        // Status 1 means success. Otherwise the server's err text is shown, or a generic failure
        // message when that text is empty.
        if (brandGoodsWo.getStatus() == 1) {
            List<BrandGoodsWo.DataBean.GoodsBean> goods = brandGoodsWo.getData().getGoods();
            // A null list gets a toast and no adapter; an empty list still shows the header row.
            if (goods == null) {
                toastMsg("返回数据为空！");
            } else {
                MyRecyclerAdapter adapter = new MyRecyclerAdapter(goods);
                // The header reuses the row layout, so its columns line up with the goods rows.
                adapter.addHeaderView(LayoutInflater.from(ProductDetailServiceAvtivity.this).inflate(R.layout.item_product_detail_service, null));
                rvList.setAdapter(adapter);
                rvList.setLayoutManager(new LinearLayoutManager(ProductDetailServiceAvtivity.this));
                rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Leaves a 1-pixel gap below every row, header included.
                        outRect.set(0, 0, 0, 1);//pixel
                    }
                });

            }
        } else {
            if (TextUtils.isEmpty(brandGoodsWo.getErr())) {
                toastMsg("获取数据失败！");
            } else {
                toastMsg(brandGoodsWo.getErr());
            }
        }
    }

    private class MyRecyclerAdapter extends BaseQuickAdapter<BrandGoodsWo.DataBean.GoodsBean, BaseViewHolder> {
        public MyRecyclerAdapter(List<BrandGoodsWo.DataBean.GoodsBean> data) {
            super(R.layout.item_product_detail_service, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, BrandGoodsWo.DataBean.GoodsBean item) {
            // The header sits at adapter position 0, so the first goods row is numbered 1, the
            // second 2, and so on.
            helper.setText(R.id.tv_0, helper.getAdapterPosition() + "");
            helper.setText(R.id.tv_1, item.getMarkGroupTmios());
            helper.setText(R.id.tv_2, item.getGoodsCn());
        }
    }
}
