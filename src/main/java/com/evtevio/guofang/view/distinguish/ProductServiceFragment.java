/*
 * Lets the user pick service product codes from a list that a presenter fetches, and hands the
 * picked codes back to the hosting activity. initData creates the presenter and registers this
 * fragment as its service view. The search button calls the presenter, whose callbacks show and
 * close a loading dialog and, on a status of 1, replace the adapter's rows. The radio group
 * switches every row between showing its type code and its group code. The submit button joins the
 * checked rows' codes of the shown kind into one string. Per-row check state lives in the
 * adapter's own Boolean list, kept index-aligned with its data.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.ProductServiceWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.distinguish.ProductClassfiyContract;
import com.evtevio.guofang.presenter.distinguish.ProductClassfiyPresenter;
import com.evtevio.guofang.view.BaseFragment;
import com.luck.picture.lib.decoration.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务产品号
 */

public class ProductServiceFragment extends BaseFragment implements BaseView, ProductClassfiyContract.ServiceView {
    private static final int REQUEST_ACTION_POST_PRODUCT_SERVICE_LIST = 1; // 请求返回服务产品号列表

    @BindView(R.id.rb_type)
    RadioButton rbType;
    @BindView(R.id.rb_group)
    RadioButton rbGroup;
    @BindView(R.id.rg_type_select)
    RadioGroup rgTypeSelect;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    @BindView(R.id.et_search_value)
    EditText etSearchValue;
    @BindView(R.id.btn_search)
    Button btnSearch;
    @BindView(R.id.btn_select_all)
    Button btnSelectAll;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    private MyRecyclerAdapter recyclerAdapter;

    /**
     * Handed to the adapter when it is built; it starts empty, so no rows exist until a search
     * response arrives.
     */
    private List<ProductServiceWo.DataBean> dataList = new ArrayList<>();
    private ProductClassfiyContract.Presenter presenter;

    @Override
    protected void initData() {
        presenter = new ProductClassfiyPresenter(this);
        // The presenter reports back through the service view registered here, which is how
        // responseSuccess and the request callbacks get called after a search.
        presenter.addServiceView(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_product_service;
    }

    @Override
    protected void initView() {
        // The listener reads recyclerAdapter only when the user changes the checked radio, which
        // happens after initView has assigned it below.
        rgTypeSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
                switch (radioId) {
                    case R.id.rb_group: // 选择类似群组
                        recyclerAdapter.notifyCodeChanged(false);
                        break;
                    case R.id.rb_type: // 选择类号
                        recyclerAdapter.notifyCodeChanged(true);
                        break;
                }
            }
        });
        recyclerAdapter = new MyRecyclerAdapter(dataList);
        recyclerAdapter.expandAll();
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.addItemDecoration(new RecycleViewDivider(getActivity(), LinearLayoutManager.VERTICAL));

        // Binding attaches the adapter to rvList, so the adapter's later notify calls redraw this
        // list.
        recyclerAdapter.bindToRecyclerView(rvList);
    }


    @OnClick({R.id.btn_submit, R.id.btn_search, R.id.btn_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // Codes come back in the mode currently shown, so the type extra below is set from
                // the same radio state to tell the caller how to read them.
                String selectResult = recyclerAdapter.getCheckedResult();
                if (!TextUtils.isEmpty(selectResult)) {
                    // The activity's launch intent is reused as the result data, with the chosen
                    // codes and their kind added as extras.
                    Intent intent = getActivity().getIntent();
                    intent.putExtra("INTENT_KEY_SELECT_CODE", selectResult);
                    if (rbType.isChecked()) {
                        intent.putExtra("INTENT_KEY_SELECT_CODE_TYPE", "TYPE_TYPE_CODE");
                    } else {
                        intent.putExtra("INTENT_KEY_SELECT_CODE_TYPE", "TYPE_GROUP_CODE");
                    }
                    getActivity().setResult(Activity.RESULT_OK, intent);
                }
                // The activity finishes whether or not anything was checked; with nothing checked
                // no result data is set.
                getActivity().finish();
                break;
            case R.id.btn_search: // 搜索
                String name = etSearchValue.getText().toString().trim();
                // Only the trimmed name varies between searches; the other arguments are the fixed
                // values 1, two empty strings and -1 twice.
                Integer classType = -1;
                String classGroupCode = "";
                presenter.postProductServiceList(1, "", classGroupCode, name, classType, classType);
                break;
            case R.id.btn_select_all: // 全选或取消全选
                recyclerAdapter.notifySelectAllChange();
                break;
        }
    }

    @Override
    public void requestStart(Integer requestId) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestId, Throwable throwable) {
        closeLoadingDialog();
        isHandleThrowable(throwable);
    }

    @Override
    public void requestComplete(Integer requestId) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(Integer requestId, ProductServiceWo wo) {
        // Responses with any other status leave the current rows and check marks untouched; the
        // loading dialog is closed separately in requestComplete or requestError.
        if (wo.getStatus() == 1) {
            recyclerAdapter.notityAddNewDataChanged(wo.getData());
        }
    }

    /*--------------------------- 内部类 -----------------------------*/

    private class MyRecyclerAdapter extends BaseQuickAdapter<ProductServiceWo.DataBean, BaseViewHolder> {
        /**
         * Decides both what each row's label shows and which code getCheckedResult collects.
         */
        private boolean isShowType = true; // 显示的是类型号还是类似群号

        /**
         * One flag per row, at the same index as getData(); it has to be rebuilt whenever the data
         * is replaced, as notityAddNewDataChanged does.
         */
        private List<Boolean> isCheckList = new ArrayList<>();

        public MyRecyclerAdapter(List<ProductServiceWo.DataBean> data) {
            super(R.layout.item_product_service, data);
            isCheckList.clear();
            for (int i = 0; i < data.size(); i++) {
                isCheckList.add(false);
            }
        }

        @Override
        protected void convert(final BaseViewHolder helper, ProductServiceWo.DataBean item) {

            if (isShowType) {
                helper.setText(R.id.tv_code, "第" + item.getTypeCode() + "类");
            } else {
                helper.setText(R.id.tv_code, "第" + item.getGroupCode() + "类似群");
            }
            CheckBox checkBox = helper.getView(R.id.cb_select);
            // The check state comes from isCheckList rather than from the view, because a recycled
            // row would otherwise keep another row's tick.
            checkBox.setChecked(isCheckList.get(helper.getAdapterPosition()));
            checkBox.setText(item.getChineseName());

            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Writes back by adapter position, so the tick survives scrolling and is seen
                    // by getCheckedResult and notifySelectAllChange.
                    isCheckList.set(helper.getAdapterPosition(), b);
                }
            });

        }

        /**
         * @param isTypeCode 是否切换为类号
         */
        public void notifyCodeChanged(boolean isTypeCode) {
            this.isShowType = isTypeCode;
            notifyDataSetChanged();
        }

        /**
         * 全选或者取消
         */
        public void notifySelectAllChange() {
            // Acts as a toggle: if every flag is true all are cleared, otherwise all are set. For
            // flags [true,false,true], checkFlag ends false and all three become true; for
            // [true,true] both become false. With no rows the loop below does nothing.
            boolean checkFlag = true; // 观察是否全部选中
            for (boolean isChoice : isCheckList) {
                if (!isChoice) {
                    checkFlag = false;
                    break;
                }
            }
            for (int i = 0; i < getItemCount(); i++) {
                isCheckList.set(i, !checkFlag);
            }
            notifyDataSetChanged();
        }

        public void notityAddNewDataChanged(List<ProductServiceWo.DataBean> list) {
            // Replaces the rows rather than appending, and resets every check mark to false so the
            // flags stay aligned with the new rows.
            getData().clear();
            getData().addAll(list);

            isCheckList.clear();
            for (int i = 0; i < list.size(); i++) {
                isCheckList.add(false);
            }

            notifyDataSetChanged();
        }

        /**
         * 获取选中的结果 多个用;分割
         *
         * @return
         */
        public String getCheckedResult() {

            // Walks the flags in row order and joins the chosen codes with ';', skipping repeats
            // because several rows can share a code.
            String result = "";
            for (int i = 0; i < isCheckList.size(); i++) {
                if (isCheckList.get(i)) {
                    String code;
                    if (isShowType) {
                        code = getItem(i).getTypeCode();
                    } else {
                        code = getItem(i).getGroupCode();
                    }

                    if (TextUtils.isEmpty(result)) {
                        result += code;
                    } else {
                        // Wrapping both sides in ';' matches whole codes only. With result '3;12',
                        // code '12' is found in ';3;12;' and skipped. Code '1' is not found,
                        // because ';1;' does not occur, so it is appended.
                        if (!(";" + result + ";").contains(";" + code + ";")) {
                            result = result + ";" + code;
                        }
                    }
                }
            }

            return result;
        }
    }
}
