/*
 * Collects a group user's name and a table of phone numbers, then opens MyRechargeActivity only
 * once the name is filled and every number passes ValidUtil.isTelephone. itemList is shared:
 * MyAdapter is built over it, each row's text watcher writes edits back into it, and the add,
 * reduce, validation and state-saving code all read that same list. The table starts with five
 * blank rows, grows one row at a time, never shrinks below five, and refreshBtn swaps the reduce
 * icon to show whether a removal is possible.
 */
package com.evtevio.guofang.view.my;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.utils.ValidUtil;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;

import java.util.ArrayList;
import java.util.List;

public class MyGroupUserInfoActivity extends BaseActivity {

    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.iv_reduce)
    ImageView ivReduce;
    @BindView(R.id.et_group_user_name)
    EditText etGroupUserName;
    @BindView(R.id.rv_list)
    RecyclerView rvList;


    /**
     * Phone numbers by row; index 0 is row 1.
     */
    ArrayList<String> itemList = new ArrayList<>();
    MyAdapter myAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_group_buy_message;
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);

        showToolbar("请填写团体用户信息", true);

        // Five blank rows are the minimum table; iv_reduce and refreshBtn both treat five as the
        // floor.
        for (int i = 0; i < 5; i++) {
            itemList.add("");
        }

        myAdapter = new MyAdapter(itemList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(myAdapter);

        refreshBtn();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("itemList", itemList);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        ArrayList<String> strings = (ArrayList<String>) savedInstanceState.getSerializable("itemList");
        if (strings != null) {
            // removeAll with the list itself empties it in place, keeping the object the adapter
            // holds, so notifyDataSetChanged redraws the restored rows.
            itemList.removeAll(itemList);
            itemList.addAll(strings);
        }
        myAdapter.notifyDataSetChanged();
        refreshBtn();
    }

    @OnClick({R.id.btn_commit, R.id.iv_add, R.id.iv_reduce})
    public void onViewClicked(View view) {
        // Validation runs on every click so errRow is ready for the commit and add branches; the
        // reduce branch ignores it.
        int errRow = checkPhone();
        switch (view.getId()) {
            case R.id.btn_commit:
                // 请填写团体用户信息

                if (TextUtils.isEmpty(etGroupUserName.getText())) {
                    ToastDialog toastDialog = new ToastDialog(this);
                    toastDialog.setTvContent("请填写团体用户名称");
                    toastDialog.show();
                    return;
                }
                // The name is checked first; with a name present, the first bad phone row, if any,
                // blocks opening the recharge screen.
                if (errRow != 0) {
                    showPhoneTip(errRow);
                } else
                    startActivity(new Intent(this, MyRechargeActivity.class));
                break;
            case R.id.iv_add:
                if (errRow != 0) {
                    showPhoneTip(errRow);
                } else {
                    // A row is appended only when every existing row is valid, so two blank rows
                    // can never coexist beyond the initial five; addData grows itemList, so the
                    // scroll target reads the new size.
                    myAdapter.addData("");
                    rvList.scrollToPosition(itemList.size() - 1);
                    refreshBtn();
                }
                break;
            case R.id.iv_reduce:
                // With six rows, one click removes row 6 and a second click returns here.
                if (itemList.size() <= 5)
                    return;
                myAdapter.remove(itemList.size() - 1);
                refreshBtn();
                break;
        }
    }

    /**
     * row is 1-based as checkPhone returns it, so row - 1 indexes itemList; an empty entry gets
     * the "fill in" text, a non-empty one the "malformed" text.
     */
    private void showPhoneTip(int row) {
        String content = null;
        if (TextUtils.isEmpty(itemList.get(row - 1))) {
            content = "请填写表格中第" + row + "行的手机号码。";
        } else content = "表格中第" + row + "行的手机号码不规范，请更正。";

        ToastDialog toastDialog = new ToastDialog(this);
        toastDialog.setTvContent(content);
        toastDialog.show();
    }

    /**
     * Returns the 1-based number of the first failing row, or 0 when all pass; rows ["", x, ...]
     * give 1 without checking further.
     */
    private int checkPhone() {
        for (int i = 0, size = itemList.size(); i < size; i++) {
            if (!ValidUtil.isTelephone(itemList.get(i))) {
                return i + 1;
            }
        }
        return 0;
    }

    private void refreshBtn() {
        if (itemList.size() <= 5) {
            ivReduce.setImageResource(R.drawable.ic_reduce2);
        } else {
            ivReduce.setImageResource(R.drawable.ic_reduce);
        }
    }


    private class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public MyAdapter(List<String> data) {
            super(R.layout.item_my_group_user_phone, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            // getLayoutPosition is 0-based, so the first row is labelled 1, matching
            // showPhoneTip's numbering.
            int pos = helper.getLayoutPosition() + 1;
            TextView view1 = helper.getView(R.id.tv_num);
            view1.setText(pos + "");
            EditText view2 = helper.getView(R.id.et_user_phone);
            view2.setText(item);
            view2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position is read at edit time, so the text lands in the entry for the
                    // row's current place.
                    itemList.set(helper.getLayoutPosition(), s.toString());
                }
            });
        }
    }
}
