/*
 * Shows the published notices for one trademark, identified by mark number and class, and lets the
 * user share via WeChat. onMyCreate reads both values from the intent, writes the summary line and
 * asks a SearchResultDetailPresenter for the bulletin list with request code 1. The presenter
 * reports through the request callbacks, which drive the loading dialog, and through
 * responseSuccess, which builds the list. Tapping a row opens the images screen with the whole
 * response and the row's position.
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
import com.evtevio.guofang.model.webhttp.wo.BrandBulletinWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.distinguish.SearchResultDetailContract;
import com.evtevio.guofang.presenter.distinguish.SearchResultDetailPresenter;
import com.evtevio.guofang.utils.WechatUtil;
import com.evtevio.guofang.view.BaseActivity;

import java.util.List;

public class ProductDetailNoticesAvtivity extends BaseActivity implements BaseView, SearchResultDetailContract.NoticeView {
    public static final String INTENT_KEY_MARK_NO = "INTENT_KEY_MARK_NO";
    public static final String INTENT_KEY_MARK_CLASS = "INTENT_KEY_MARK_CLASS";

    /**
     * Request code passed to the presenter; the callbacks here do not branch on it.
     */
    private static final int REQUEST_ACTION_POST_DETAIL_NOTICES = 1;

    @BindView(R.id.tv_summary)
    TextView tvSummary;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_menu_right)
    TextView tvMenuRight;


    String MarkNo;
    Integer MarkClass;
    SearchResultDetailContract.Presenter presenter;
    /**
     * Keeps the last successful response so the row click handler can pass it on.
     */
    private BrandBulletinWo mBrandBulletinWo;

    public static void start(Activity mActivity, String markNo, Integer markClass) {
        Intent intent = new Intent(mActivity, ProductDetailNoticesAvtivity.class);
        intent.putExtra(INTENT_KEY_MARK_NO, markNo);
        intent.putExtra(INTENT_KEY_MARK_CLASS, markClass);
        mActivity.startActivity(intent);
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("商标公告",true);

        //获取intent信息
        Intent intent = getIntent();
        MarkNo = intent.getStringExtra(INTENT_KEY_MARK_NO);
        // A missing class extra reads as 0.
        MarkClass = intent.getIntExtra(INTENT_KEY_MARK_CLASS, 0);

        tvSummary.setText("第" + MarkClass + "类" + "第" + MarkNo + "号商标的相关公告");

        presenter = new SearchResultDetailPresenter(this);
        // Registered before the request is posted, so the notice callbacks reach this activity.
        presenter.addNoticeView(this);
        presenter.postBulletinInfo(REQUEST_ACTION_POST_DETAIL_NOTICES, MarkNo, MarkClass);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.acticity_product_detail_notices;
    }

    @OnClick({R.id.iv_wecha_circle_of_friend, R.id.iv_wecha_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_wecha_circle_of_friend:
                //微信朋友圈
                WechatUtil.shareImage(this, 1);
                break;
            case R.id.iv_wecha_friend:
                //微信好友
                WechatUtil.shareImage(this, 0);
                break;
        }
    }

    @Override
    public void requestStart(Integer requestCode) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestCode, Throwable error) {
        closeLoadingDialog();
        // Errors that the base activity already handles get no extra toast.
        if (isHandleThrowable(error)) return;
        toastMsg("获取数据失败！");
    }

    @Override
    public void requestComplete(Integer requestCode) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(Integer requestCode, BrandBulletinWo data) {
        // Status 1 means success; any other status shows the server's err text, or a generic
        // message when that text is empty.
        if (data.getStatus() != 1) {
            if (TextUtils.isEmpty(data.getErr())) {
                toastMsg("获取数据失败！");
            } else {
                toastMsg(data.getErr());
            }
            return;
        }
        mBrandBulletinWo = data;
        List<BrandBulletinWo.DataBean.BulletinInfoBean> bulletinInfo = data.getData().getBulletinInfo();
        // A successful status with no bulletin list leaves the list empty and only shows a toast.
        if (bulletinInfo == null) {
            toastMsg("返回数据为空！");
            return;
        }
        MyRecyclerAdapter mAdapter = new MyRecyclerAdapter(bulletinInfo);
        //添加头部布局
        View viewHeader = LayoutInflater.from(this).inflate(R.layout.item_product_detail_notices, null);
        mAdapter.addHeaderView(viewHeader);

        rvList.setAdapter(mAdapter);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        rvList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view
                    , RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds one pixel below each row, leaving a thin gap between rows.
                outRect.set(0, 0, 0, 1);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Hands over the whole response plus the clicked position, so the images screen
                // can find the bulletin itself.
                ProductDetailNoticesImagesAvtivity.start(ProductDetailNoticesAvtivity.this, mBrandBulletinWo, position);
            }
        });
    }

    private class MyRecyclerAdapter extends BaseQuickAdapter<BrandBulletinWo.DataBean.BulletinInfoBean, BaseViewHolder> {

        public MyRecyclerAdapter(List<BrandBulletinWo.DataBean.BulletinInfoBean> data) {
            super(R.layout.item_product_detail_notices, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, BrandBulletinWo.DataBean.BulletinInfoBean item) {
            // Uses the holder's adapter position as the row number; that position counts the
            // header.
            holder.setText(R.id.tv_0, "" + holder.getAdapterPosition());
            holder.setText(R.id.tv_1, item.getPublishDate());
            holder.setText(R.id.tv_2, item.getIssueNo());
            holder.setText(R.id.tv_3, item.getPublishName());
        }
    }
}
