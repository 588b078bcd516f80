/*
 * Shows class numbers 1 to 45 as a seven-column grid of check boxes plus a final toggle item, and
 * returns the checked numbers to the hosting activity on submit. onCreateView binds the views,
 * builds the item list and adapter in initData, then attaches the adapter in initView, so initData
 * must run first. Each ItemVo carries its own check flag; the adapter's listener updates these
 * flags and getCheckedResult reads them. The last item flips all the others. Submitting sends a
 * ';'-joined list of numbers, or '全类' when every number is checked.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品类号
 */

public class ProductTypeFragment extends Fragment {
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Holds the binding so onDestroyView can clear the view fields when the view is torn down.
     */
    Unbinder unbinder;

    private List<ItemVo> itemVos = new ArrayList<>();
    private MyListAdapter listAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_type, container, false);
        unbinder = ButterKnife.bind(this, view);

        initData();
        initView();

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    private void initData() {
        itemVos.clear();
        // Values 1 to 45 become items '1' to '45'; i == 46 adds the 46th item, the toggle, which
        // starts checked and labelled '全选'.
        for (int i = 1; i < 47; i++) {
            ItemVo itemVo;
            if (i == 46) {
                itemVo = new ItemVo("全选", true);
            } else {
                itemVo = new ItemVo(i + "", false);
            }
            itemVos.add(itemVo);
        }

        listAdapter = new MyListAdapter(itemVos);
    }

    private void initView() {
        // Seven columns lay the 46 items out in seven rows, the last of which holds four.
        rvList.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        rvList.addItemDecoration(new GridSpacingItemDecoration(7, 10, false));
        listAdapter.bindToRecyclerView(rvList);
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        String selectResult = listAdapter.getCheckedResult();
        if (!TextUtils.isEmpty(selectResult)) {
            // The launch intent is reused as the result data; the code type is always the type
            // code here, because this screen lists only class numbers.
            Intent intent = getActivity().getIntent();
            intent.putExtra("INTENT_KEY_SELECT_CODE", selectResult);
            intent.putExtra("INTENT_KEY_SELECT_CODE_TYPE", "TYPE_TYPE_CODE");
            getActivity().setResult(Activity.RESULT_OK, intent);
        }
        // Finishes even when nothing is checked, in which case no result data is set.
        getActivity().finish();
    }

    /*--------------------------- 内部类 -----------------------------*/

    private class ItemVo {
        private String value;
        private boolean isCheck;

        public ItemVo(String value, boolean isCheck) {
            this.value = value;
            this.isCheck = isCheck;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean getIsCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }
    }

    private class MyListAdapter extends BaseQuickAdapter<ItemVo, BaseViewHolder> {

        /**
         * True while convert sets the check box from the item, so the listener ignores the change
         * that setChecked itself causes on a recycled holder.
         */
        private boolean onBind;

        private List<Boolean> isCheckList = new ArrayList<>();

        public MyListAdapter(List<ItemVo> data) {
            super(R.layout.item_product_type, data);
            isCheckList.clear();
            for (int i = 0; i < data.size(); i++) {
                isCheckList.add(false);
            }
        }

        @Override
        protected void convert(final BaseViewHolder helper, ItemVo item) {
            onBind = true;
            CheckBox checkBox = helper.getView(R.id.cb_text);
            checkBox.setText(item.getValue());

            checkBox.setChecked(item.getIsCheck());
            if (item.getIsCheck()) {
                // White text for checked cells, black for unchecked ones.
                checkBox.setTextColor(0xffffffff);
            } else {
                checkBox.setTextColor(0xff000000);
            }
            onBind = false;

            // 最后一项为全选/重置开关, 切换时反向设置其余各项
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    if (!onBind) {
                        int position = helper.getAdapterPosition();
                        // The toggle sets every other item to the opposite of its own new state
                        // and relabels itself. With the toggle checked and the numbers clear,
                        // unchecking it checks all 45 numbers and shows '重置'. Checking it again
                        // clears them and shows '全选'.
                        if (position == getItemCount() - 1) {
                            if (b) {
                                getItem(position).setValue("全选");
                            } else {
                                getItem(position).setValue("重置");
                            }
                            // 反向全选
                            for (int i = 0; i < getItemCount() - 1; i++) {
                                getItem(i).setCheck(!b);
                            }
                        }
                        getItem(position).setCheck(b);
                        // Redraws all cells so the bulk change and the new colours appear; convert
                        // runs with onBind set, so this redraw triggers no further updates.
                        notifyDataSetChanged();
                    }
                }
            });


        }

        /**
         * 获取选中的结果 多个用;分割
         *
         * @return
         */
        public String getCheckedResult() {

            String result = "";
            boolean isSelectAll = true; // 观察是否全选
            // Stops before the toggle item, so its label is never returned as a code. With only 2
            // and 7 checked the result is '2;7'. If all 45 are checked the method returns '全类'
            // instead, and with none checked it returns an empty string.
            for (int i = 0; i < getItemCount() - 1; i++) {
                ItemVo item = getItem(i);
                if (item.getIsCheck()) {
                    String code = item.getValue();
                    if (TextUtils.isEmpty(result)) {
                        result += code;
                    } else {
                        result = result + ";" + code;
                    }
                } else {
                    isSelectAll = false;
                }
            }
            if (isSelectAll) { // 类号全选
                return "全类";
            }
            return result;
        }
    }
}
