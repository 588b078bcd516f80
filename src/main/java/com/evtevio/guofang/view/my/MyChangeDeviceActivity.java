/*
 * Replaces the account's main device with another of its devices, confirmed by a verification
 * code. At create time it loads the device list. The main device is shown in the header, and the
 * other devices become popup choices that set `deviceID` and `selectedDeviceName`. Submit first
 * fetches user info. If the user has no usable card it looks up the card list to explain why;
 * otherwise it posts the replacement. After a successful replacement it fetches user info again,
 * saves it, resets the selection and reloads the list. The four `responseSuccess` overloads are
 * chosen by response type, and inside them the request codes pick the branch.
 */
package com.evtevio.guofang.view.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.wo.DeviceWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.UserCardListWo;
import com.evtevio.guofang.model.webhttp.wo.UserInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.popupwindow.PopupSingleSelectFromBottom;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe: 替换主设备界面
 */

public class MyChangeDeviceActivity extends BaseActivity implements BaseView, MyContract.ChangeDeviceView {
    /**
     * `UserInfoWo` replies come in under two codes, 4 for the submit check and 6 for the refresh
     * after a replacement, and the handler branches on them.
     */
    private static final int REQUEST_ACTION_POST_DEVICE_LIST = 1;
    private static final int REQUEST_ACTION_POST_MAIN_DEVICE_CODE = 2;
    private static final int REQUEST_ACTION_POST_UPDATE_MAIN_DEVICE = 3;
    private static final int REQUEST_ACTION_POST_USER_INFO = 4;
    private static final int REQUEST_ACTION_POST_USER_CARD_LIST = 5;
    private static final int REQUEST_ACTION_POST_USER_INFO_REFLASH = 6;
    @BindView(R.id.tv_device_name)
    TextView tvDeviceName;
    @BindView(R.id.ll_select_device)
    LinearLayout llSelectDevice;
    @BindView(R.id.tv_secondary_device_name)
    TextView tvSecondaryDeviceName;
    @BindView(R.id.tv_get_valid_code)
    TextView tvGetValidCode;
    @BindView(R.id.et_valid_code)
    EditText etValidCode;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    MyContract.Presenter presenter;

    /**
     * Holds every device, the main one included. `deviceNameList` holds only the non-main names,
     * in the same order, which lets a popup position be traced back here.
     */
    private List<DeviceWo.DataBean> deviceList = new ArrayList<>();     // 获取的设备列表
    private PopupSingleSelectFromBottom selectDevicePopop = null;
    private List<String> deviceNameList = new ArrayList<>();            // 可替换的设备名称（不含主设备）
    /**
     * -1 until a popup pick. It is reset to -1 after a successful replacement.
     */
    int deviceID = -1;
    String selectedDeviceName = "";

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("替换主设备");

        presenter = new MyPresenter(this);
        presenter.addChangeDeviceView(this);

        presenter.postDeviceList(REQUEST_ACTION_POST_DEVICE_LIST, -1);
    }

    @OnClick({R.id.ll_select_device, R.id.tv_get_valid_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_device:     // 选择设备
                // The name list is empty until the device list arrives, and it stays empty when
                // the account has only a main device.
                if (deviceNameList.size() == 0) {
                    toastMsg("你没有设备可替换");
                } else
                    showSelectDevicePopop();
                break;
            case R.id.tv_get_valid_code:    // 发送验证码
                if (deviceNameList.size() == 0) {
                    toastMsg("你没有可授权的替换");
                } else
                    presenter.postMainDeviceCode(REQUEST_ACTION_POST_MAIN_DEVICE_CODE);
                break;
            case R.id.btn_submit:           // 提交授权
                // Submit needs an explicit pick. The first name shown by default sets neither
                // selectedDeviceName nor deviceID.
                if (TextUtils.isEmpty(selectedDeviceName)) {
                    toastMsg("请选择授权的设备");
                } else {
                    // The replacement itself is posted later, from the `UserInfoWo` callback, once
                    // the card check passes.
                    presenter.postUserInfo(REQUEST_ACTION_POST_USER_INFO);
                }
                break;
        }
    }

    /**
     * 显示选择设备的弹出框
     */
    private void showSelectDevicePopop() {
        // The popup holds the current `deviceNameList` when it is built. After a replacement the
        // refresh sets it to null, so the next open builds it again.
        if (selectDevicePopop == null) {
            selectDevicePopop = new PopupSingleSelectFromBottom(this, "选择设备", deviceNameList);
            selectDevicePopop.setOnItemClickListener(new PopupSingleSelectFromBottom.OnItemClickListener() {
                @Override
                public void onItemClick(String deviceName, int position) {
                    tvSecondaryDeviceName.setText(deviceName);
                    // position 对应的是去掉主设备后的列表
                    int index = -1;
                    for (DeviceWo.DataBean dataBean : deviceList) {
                        if (!dataBean.isIsMainEquimment() && ++index == position) {
                            deviceID = dataBean.getId();
                            break;
                        }
                    }
                    selectedDeviceName = deviceName;
                }
            });
        }
        selectDevicePopop.showPopupWindow();
    }

    @Override
    public void requestStart(Integer requestCode) {
        // No loading dialog is shown for the replacement or the card-list lookup. Their
        // `responseSuccess` handlers call `closeLoadingDialog` themselves.
        if (requestCode!=REQUEST_ACTION_POST_UPDATE_MAIN_DEVICE&&requestCode!= REQUEST_ACTION_POST_USER_CARD_LIST) {
            showLoadingDialog();
        }
    }

    @Override
    public void requestError(Integer requestCode, Throwable e) {
        closeLoadingDialog();
        if (isHandleThrowable(e))
            return;
        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer requestCode) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(Integer requestCode, DeviceWo wo) {
        // 1.获取用户设备列表
        if (wo.getStatus() == 1) {
            // Both lists are cleared before refilling, so a reload after a replacement does not
            // duplicate entries.
            deviceList.clear();
            deviceNameList.clear();
            deviceList.addAll(wo.getData());
            for (DeviceWo.DataBean dataBean : deviceList) {
                String deviceName = dataBean.getRemark();
                // A device with a blank remark gets a label built from its id, for example id 7
                // becomes "设备-7".
                if (TextUtils.isEmpty(deviceName)) {
                    deviceName = "设备-" + dataBean.getId();
                }
                if (dataBean.isIsMainEquimment()) {
                    tvDeviceName.setText("当前设备别名：" + deviceName);
                } else
                    deviceNameList.add(deviceName);
            }
            // The submit button becomes visible only when at least one device other than the main
            // one exists.
            if (deviceNameList.size() > 0) {
                tvSecondaryDeviceName.setText(deviceNameList.get(0));
                btnSubmit.setVisibility(View.VISIBLE);
            }
        } else
            toastMsg("获取设备列表失败");
    }

    @Override
    public void responseSuccess(Integer requestCode, StatusWo wo) {
        // 1.发送替换主设备验证码
        if (requestCode == REQUEST_ACTION_POST_MAIN_DEVICE_CODE) {
            if (wo.getStatus() == 1) {
                toastMsg("发送验证码成功");
            } else
                toastMsg("发送验证码失败");
            // 2.替换主设备
        } else if (requestCode == REQUEST_ACTION_POST_UPDATE_MAIN_DEVICE) {
            if (wo.getStatus() == 1) {
                toastMsg("替换主设备成功");
                // The refresh code sends this reply to the branch that saves user info and reloads
                // the device list.
                presenter.postUserInfo(REQUEST_ACTION_POST_USER_INFO_REFLASH);
            } else {
                toastMsg("替换主设备失败");
            }
        }
        // The loading dialog is closed here for every request code, including the replacement
        // request, which never opened it.
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(Integer requestCode, UserInfoWo wo) {
        // 提交替换前先获取用户详情；替换成功后刷新用户详情
        if (wo.getStatus() == 1) {
            if (requestCode == REQUEST_ACTION_POST_USER_INFO) {

                // With no card, or with card type 0, the replacement is not posted. The card-list
                // reply explains the reason to the user instead.
                if (wo.getUserInfo().getUserCard() == null || wo.getUserInfo().getUserCard().getCardType() == 0) {
                    // 没有可用的国方卡时不能替换，查询卡列表给出提示
                    presenter.postUserCardList(REQUEST_ACTION_POST_USER_CARD_LIST, 2, -1, -1);
                } else {
                    // The code is read from the field now, at the time of this reply, not when
                    // submit was tapped.
                    presenter.postUpdateMainDevice(REQUEST_ACTION_POST_UPDATE_MAIN_DEVICE, deviceID, etValidCode.getText().toString().trim());
                }
            } else if (requestCode == REQUEST_ACTION_POST_USER_INFO_REFLASH) {
                UserInfoSharePreference.saveUserInfo(this, wo);
                // All selection state is cleared and the popup is dropped, so the reloaded list
                // starts with nothing chosen.
                deviceList.clear();
                selectDevicePopop = null;
                deviceNameList.clear();
                deviceID = -1;
                selectedDeviceName = "";
                presenter.postDeviceList(REQUEST_ACTION_POST_DEVICE_LIST, -1);
            }
        } else {
            // Closes the loading dialog on failure; the success paths go on to another request or
            // leave the closing to the callbacks.
            closeLoadingDialog();
            toastMsg("获取用户详情失败");
        }

    }

    @Override
    public void responseSuccess(int requestCode, UserCardListWo wo) {
        if (wo.getStatus() == 1) {
            List<UserCardListWo.DataBean> dataList = wo.getData();
            // A null list and an empty list both get the "buy a card" toast. A non-empty list gets
            // the "activate a card" toast.
            if (dataList == null) {
                toastMsg("当前国方卡已过期，请前往 我的-购国方卡 购卡");
            } else {
                if (dataList.size() == 0) {
                    toastMsg("当前国方卡已过期，请前往 我的-购国方卡 购卡");
                } else {
                    toastMsg("当前国方卡已过期，请前往 我的-用卡管理 激活卡");
                }
            }
        } else {
            toastMsg("获取获取用户的国方卡信息失败");
        }
        closeLoadingDialog();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_change_device;
    }
}
