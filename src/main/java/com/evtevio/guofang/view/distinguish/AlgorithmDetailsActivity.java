/*
 * Shows which algorithms make up the chosen match mode for one content type, and returns the
 * chosen mode string. onMyCreate registers with BrandPresenter and requests the full algorithm
 * list. That response fills allItemList and then triggers a detail request for the current
 * algorType. The detail response's comma-separated codes are mapped to names through allItemList
 * and shown in the list. Changing the radio selection re-requests the details, submit returns
 * algorType, and the request callbacks open and close the loading dialog.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.constant.AlgorithmTypeConstant;
import com.evtevio.guofang.model.webhttp.wo.AlgorDetailWo;
import com.evtevio.guofang.model.webhttp.wo.AlgorismWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.brand.BrandContract;
import com.evtevio.guofang.presenter.brand.BrandPresenter;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.mylibrary.LoadingDialog;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

public class AlgorithmDetailsActivity extends BaseActivity implements BrandContract.AlgorithmDetailsView, BaseView {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rg_select)
    RadioGroup rgSelect;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Request ids passed to the presenter; the responses shown here are told apart by their
     * overload type, not by id.
     */
    private static final int REQUEST_ACTION_POST_ALGORITHM = 1;
    private static final int REQUEST_ACTION_POST_ALGOR_DEATLE = 2;

    /**
     * Lookup table used to turn codes into names; it is filled before the first detail request is
     * sent, so that first mapping has data.
     */
    private List<AlgorismWo.TypeBean> allItemList = new ArrayList<>();
    private List<String> itemList = new ArrayList<>();
    private BrandContract.Presenter presenter;

    private String algorType; // 算法的类型 0全部相同1局部相似3局部相同
    private String contentType;
    private MyRecyclerAdapter recyclerAdapter;

    public static final String INTENT_KEY_CONTENT_TYPE = "INTENT_KEY_CONTENT_TYPE";
    public static final String INTENT_KEY_ALGOR_TYPE = "INTENT_KEY_ALGOR_TYPE";

    public static void startForResult(Activity activity, String contentType, String algorType, int requestCode) {
        Intent intent = new Intent(activity, AlgorithmDetailsActivity.class);
        intent.putExtra(INTENT_KEY_CONTENT_TYPE, contentType);
        intent.putExtra(INTENT_KEY_ALGOR_TYPE, algorType);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        initData();
        initView();
        presenter = new BrandPresenter(this);
        presenter.addAlgorithmDetailsView(this);

        // The adapter wraps itemList itself, so clearing and refilling that list followed by
        // notifyDataSetChanged refreshes the rows.
        recyclerAdapter = new MyRecyclerAdapter(itemList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        rvList.setAdapter(recyclerAdapter);

        // 请求算法列表
        presenter.postAlgorism(REQUEST_ACTION_POST_ALGORITHM, contentType);
    }

    private void initData() {
        contentType = getIntent().getStringExtra(INTENT_KEY_CONTENT_TYPE);
        algorType = getIntent().getStringExtra(INTENT_KEY_ALGOR_TYPE);
        showToolbar(AlgorithmTypeConstant.getNameByType(contentType));
    }

    private void initView() {
        // The initial radio check happens before the listener is attached, so it sends no request
        // while presenter is still null.
        algorTypeToView();
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each case records the new mode and then fetches its details; ids other than
                // these three are ignored.
                switch (i) {
                    case R.id.rb_select_all_same:
                        algorType = "0";
                        // 请求算法列表详细
                        presenter.postAlgorDetail(REQUEST_ACTION_POST_ALGOR_DEATLE, "2", contentType, algorType);
                        break;
                    case R.id.rb_select_similar:
                        algorType = "1";
                        // 请求算法列表详细
                        presenter.postAlgorDetail(REQUEST_ACTION_POST_ALGOR_DEATLE, "2", contentType, algorType);
                        break;
                    case R.id.rb_partially_same:
                        algorType = "3";
                        // 请求算法列表详细
                        presenter.postAlgorDetail(REQUEST_ACTION_POST_ALGOR_DEATLE, "2", contentType, algorType);
                        break;
                }
            }
        });
    }

    // 已选择-->转为--> view上
    private void algorTypeToView() {
        // A null algorType throws here; values other than 0, 1 and 3 leave no button checked.
        if (algorType.equals("0")) {
            rgSelect.check(R.id.rb_select_all_same);
        } else if (algorType.equals("1")) {
            rgSelect.check(R.id.rb_select_similar);
        } else if (algorType.equals("3")) {
            rgSelect.check(R.id.rb_partially_same);
        }
    }

    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        Intent intent = getIntent();
        // Returns the current mode even when the user changed nothing.
        intent.putExtra(INTENT_KEY_ALGOR_TYPE, algorType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void responseSuccess(int requestId, AlgorismWo response) {
        // Only status 1 goes on to the detail request; any other status closes the dialog because
        // no follow-up request will run.
        if (response.getStatus() == 1) {
            allItemList.clear();
            allItemList.addAll(response.getType());
            // 请求算法列表详细
            presenter.postAlgorDetail(REQUEST_ACTION_POST_ALGOR_DEATLE, "2", contentType, algorType);
        } else {
            closeLoadingDialog();
        }
    }

    @Override
    public void responseSuccess(int requestId, AlgorDetailWo response) {
        if (response.getStatus() == 1) {
            itemList.clear();
            // algorithmList:算法代码列表
            String[] result = response.getData().getAlgorInfo().get(0).getAlgorithmList().split(",");
            for (String algorCode : result) {
                // A code that matches several list entries adds each of their names; a code with
                // no match adds nothing.
                for (int i = 0; i < allItemList.size(); i++) {
                    if (allItemList.get(i).getCode().equals(algorCode)) {
                        itemList.add(allItemList.get(i).getName());
                    }
                }
            }
            recyclerAdapter.notifyDataSetChanged();
        }
        // Closes the dialog whatever the status, since this is the last response in the chain.
        closeLoadingDialog();
    }

    @Override
    protected void showLoadingDialog() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // Not cancelable, so the user cannot dismiss it while a request is pending.
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    @Override
    public void requestStart(Integer requestId) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestId, Throwable throwable) {
        closeLoadingDialog();
        if (isHandleThrowable(throwable)) {
            return;
        }
    }

    @Override
    public void requestComplete(Integer requestId) {
        closeLoadingDialog();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_algorithm_details;
    }

    private class MyRecyclerAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyRecyclerAdapter(List<String> list) {
            super(R.layout.item_text, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            TextView tvContext = helper.getView(R.id.tv_content);
            // Set on every bind, so a recycled row always shows left-aligned text.
            tvContext.setGravity(Gravity.LEFT);
            tvContext.setText(item);
        }
    }
}
