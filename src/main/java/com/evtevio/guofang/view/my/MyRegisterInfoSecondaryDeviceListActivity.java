/*
 * Shows the account's secondary devices as a single-select list and lets the user save a remark
 * for, authorize or stop the selected device. onMyCreate binds the views, creates a MyPresenter,
 * registers this activity as its secondary-device view and requests the list. Each list response
 * replaces deviceList and builds a fresh adapter over it. A button tap reads the checked position
 * from that adapter and sends a request with that device's id. A successful status reply reloads
 * the list, which rebuilds the adapter and clears the selection; the loading dialog opens on
 * requestStart and closes on requestComplete or requestError.
 */
package com.evtevio.guofang.view.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.DeviceWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.view.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 附属号管理
 */
public class MyRegisterInfoSecondaryDeviceListActivity extends BaseActivity implements BaseView, MyContract.SecondaryDeviceListView {

    /**
     * Request codes passed to the presenter as what; the callbacks here do not branch on them, so
     * every status reply gets the same handling.
     */
    private static final int REQUEST_ACTION_POST_DEVICE_LIST = 1;
    private static final int REQUEST_ACTION_POST_UPDATE_DEVICE_REMARK = 2;
    private static final int REQUEST_ACTION_POST_UPDATE_AUTHORIZE = 3;
    private static final int REQUEST_ACTION_POST_STOP_DEVICE = 5;


    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.btn_authorize)
    Button btnAuthorize;
    @BindView(R.id.btn_delete)
    Button btnDelete;

    MyContract.Presenter presenter;

    /**
     * Starts empty and is replaced wholesale by each list response; the adapter is built over this
     * same list, so a checked position indexes straight into it.
     */
    List<DeviceWo.DataBean> deviceList = new ArrayList<>();
    MyRecyclerAdapter recyclerAdapter;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_register_secondary_device_list;
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("附属号管理");
        presenter = new MyPresenter(this);
        presenter.addSecondaryDeviceListView(this);
        presenter.postDeviceListB(REQUEST_ACTION_POST_DEVICE_LIST);
    }

    @OnClick({R.id.btn_save, R.id.btn_authorize, R.id.btn_delete})
    public void onViewClicked(View view) {
        // Before the first list response there is no adapter, and that counts the same as nothing
        // selected.
        int curCheckPosition = recyclerAdapter == null ? -1 : recyclerAdapter.getCurCheckPosition();
        if (curCheckPosition == -1) {
            toastMsg("请先选择设备");
            return;
        }
        switch (view.getId()) {
            case R.id.btn_save:
                // The remark comes from the selected row's edit box, or from the loaded data when
                // that row is off screen.
                presenter.postUpdateDeviceRemarkB(REQUEST_ACTION_POST_UPDATE_DEVICE_REMARK,
                        deviceList.get(curCheckPosition).getId(), recyclerAdapter.getCurCheckRemark());
                break;
            case R.id.btn_authorize:
                presenter.postUpdateAuthorizeB(REQUEST_ACTION_POST_UPDATE_AUTHORIZE, deviceList.get(curCheckPosition).getId());
                break;
            case R.id.btn_delete:
                presenter.postUpdateAuthorizeStop(REQUEST_ACTION_POST_STOP_DEVICE, deviceList.get(curCheckPosition).getId());
                break;
        }
    }

    @Override
    public void requestStart(Integer what) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer what, Throwable throwable) {
        closeLoadingDialog();
        if (isHandleThrowable(throwable))
            return;
        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer what) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(Integer what, StatusWo response) {
        if (response.getStatus() == 1) {
            toastMsg("操作成功");
            // Reloading rebuilds the adapter with every flag false, so after any successful action
            // no device stays selected.
            presenter.postDeviceListB(REQUEST_ACTION_POST_DEVICE_LIST);
        } else {
            toastMsg("操作失败:" + response.getErr());
        }
    }

    @Override
    public void responseSuccess(Integer what, DeviceWo response) {
        if (response.getStatus() == 1) {
            deviceList = response.getData();
            initRecyclerView();
        } else {
            toastMsg("获取设备列表失败！");
        }
    }

    /**
     * A new adapter is made per response, so check flags from the old list are dropped;
     * bindToRecyclerView is what lets getCurCheckRemark find row views.
     */
    private void initRecyclerView() {
        recyclerAdapter = new MyRecyclerAdapter(deviceList);
        recyclerAdapter.bindToRecyclerView(rvList);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(recyclerAdapter);
    }

    private class MyRecyclerAdapter extends BaseQuickAdapter<DeviceWo.DataBean, BaseViewHolder> {

        /**
         * One check flag per row, parallel to the data and sized to it at construction; the click
         * handler keeps at most one flag true.
         */
        private List<Boolean> isCheckList = new ArrayList<>();

        public MyRecyclerAdapter(List<DeviceWo.DataBean> data) {
            super(R.layout.item_my_register_secondary_device_list, data);
            for (int i = 0; i < data.size(); i++) {
                isCheckList.add(false);
            }
        }

        @Override
        protected void convert(final BaseViewHolder helper, DeviceWo.DataBean item) {
            // The flag is read by adapter position and captured, so the click listener below
            // toggles from the state this row was bound with.
            final boolean isCheck = isCheckList.get(helper.getAdapterPosition());
            helper.setText(R.id.tv_num, item.getEquipmentCode());
            final ImageView ivSelect = helper.getView(R.id.iv_select);
            final EditText etName = helper.getView(R.id.et_name);
            if (isCheck){
                ivSelect.setImageResource(R.drawable.ic_check_select);
                etName.setEnabled(true);
                // An unselected bind cleared touch focus too (setFocusable(false)); this sets both again.
                etName.setFocusableInTouchMode(true);
            }else {
                ivSelect.setImageResource(R.drawable.ic_check_normal);
                etName.setEnabled(false);
                etName.setFocusable(false);
            }
            ivSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles the tapped row and clears every other one, then redraws all rows.
                    // Example: flags [false, true, false], tap row 2 gives [false, false, true];
                    // tap row 2 again gives all false.
                    isCheckList.set(helper.getAdapterPosition(), !isCheck);
                    for (int i = 0; i < isCheckList.size(); i++) {
                        if (i != helper.getAdapterPosition()) {
                            isCheckList.set(i, false);
                        }
                    }
                    notifyDataSetChanged();
                }
            });
            if (item.isIsAuthorize()) {
                helper.setText(R.id.tv_status, "已授权");
            } else {
                helper.setText(R.id.tv_status, "未授权");
            }
            // An empty or null remark shows a default name of the prefix plus the id, so id 7
            // shows as 设备-7.
            if (TextUtils.isEmpty(item.getRemark())) {
                etName.setText("设备-" + item.getId());
            } else {
                etName.setText(item.getRemark());
            }
        }

        /**
         * 获取当前选中的位置 -> -1 表示没有选中
         */
        public int getCurCheckPosition() {
            // Returns the first true flag, or -1 when none is set or the list is empty.
            for (int i = 0; i < isCheckList.size(); i++) {
                if (isCheckList.get(i)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * 获取当前选中的备注
         */
        public String getCurCheckRemark() {
            // getViewByPosition finds the row only because the adapter was bound to rvList in
            // initRecyclerView, and only while the row is on screen.
            EditText etName = (EditText) getViewByPosition(getCurCheckPosition(), R.id.et_name);
            if (etName == null) {
                // Scrolled off: the row shows its loaded name again when it is bound.
                DeviceWo.DataBean item = getItem(getCurCheckPosition());
                return TextUtils.isEmpty(item.getRemark()) ? "设备-" + item.getId() : item.getRemark();
            }
            // The edited text is trimmed before it is sent as the remark.
            return etName.getText().toString().trim();
        }

    }

}
