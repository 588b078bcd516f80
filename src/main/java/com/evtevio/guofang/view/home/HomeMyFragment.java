/*
 * Runs the account tab of the home screen: it shows a welcome line built from the stored user info
 * and app language, sends taps on its menu rows to other screens or to web pages in a browser, and
 * handles logout. Logout goes through a confirm dialog, then the presenter, then the request
 * callbacks: requestStart shows a loading dialog, requestError or requestComplete closes it, and
 * responseSuccess reports the result. The presenter is created in initData and must exist before
 * any row that posts a request is tapped. The update-info callback either opens a download page or
 * shows the installed version.
 */
package com.evtevio.guofang.view.home;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevio.guofang.MyApplication;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.sharepreference.AppSharePreference;
import com.evtevio.guofang.model.sharepreference.UserInfoSharePreference;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.model.webhttp.wo.UpdateInfoWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.view.BaseFragment;
import com.evtevio.guofang.view.my.MyCardManagerActivity;
import com.evtevio.guofang.view.my.MyCheckUpdateActivity;
import com.evtevio.guofang.view.my.MyContactUsActivity;
import com.evtevio.guofang.view.my.MyDealProcessActivity;
import com.evtevio.guofang.view.my.MyIntegralActivity;
import com.evtevio.guofang.view.my.MyLogActivity;
import com.evtevio.guofang.view.my.MyNotifyListActivity;
import com.evtevio.guofang.view.my.MyOrderActivity;
import com.evtevio.guofang.view.my.MyRechargeSelectActivity;
import com.evtevio.guofang.view.my.MyRegisterInfoActivity;
import com.evtevio.guofang.view.my.MyRegisterInfoSecondaryDeviceListActivity;
import com.evtevio.guofang.view.my.MyScoreRechargeActivity;
import com.evtevio.guofang.view.my.MyUpdatePasswordActivity;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.vondear.rxtools.RxAppUtils;

public class HomeMyFragment extends BaseFragment implements BaseView, MyContract.HomeListenenr {


    @BindView(R.id.tv_welcome)
    TextView tvWelcome;
    @BindView(R.id.ll_my_process)
    LinearLayout llMyProcess;
    @BindView(R.id.ll_my_info)
    LinearLayout llMyInfo;
    @BindView(R.id.ll_my_password)
    LinearLayout llMyPassword;
    @BindView(R.id.ll_my_card_management)
    LinearLayout llMyCardManagement;
    @BindView(R.id.ll_my_recharge)
    LinearLayout llMyRecharge;
    @BindView(R.id.ll_my_order)
    LinearLayout llMyOrder;
    @BindView(R.id.ll_my_log)
    LinearLayout llMyLog;
    @BindView(R.id.ll_my_logout)
    LinearLayout llMyLogout;
    @BindView(R.id.ll_my_notify)
    LinearLayout llMyNotify;
    @BindView(R.id.ll_my_integral)
    LinearLayout llMyIntegral;
    @BindView(R.id.ll_my_score_recharge)
    LinearLayout llMyScoreRecharge;
    @BindView(R.id.ll_my_license_agreement)
    LinearLayout llMyLicenseAgreement;
    @BindView(R.id.ll_my_privacy_policy)
    LinearLayout llMyPrivacyPolicy;


    /**
     * Built on the first logout tap and reused on later taps, so its confirm listener and text are
     * set up only once.
     */
    ToastDialog logoutDialog = null;

    /**
     * Set in initData; showLogoutDialog's confirm listener calls it, so it must be assigned before
     * the user can confirm a logout.
     */
    MyContract.Presenter presenter;

    /**
     * Request code passed to postLogout; the callbacks below receive it back but do not branch on
     * it.
     */
    private final static int REQUEST_ACTION_POST_LOGOUT = 1;
    private final static int REQUEST_ACTION_UPDATE_CHECK = 2;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home_my;
    }

    @Override
    protected void initData() {
        // The fragment is handed to the presenter as its BaseView and is also registered as its
        // home listener, so a single object receives both the loading callbacks and the response
        // callbacks.
        presenter = new MyPresenter(this);
        presenter.addHomeListenenr(this);
    }

    @Override
    protected void initView() {
        // Only "zh" and "en" produce a message; any other stored language leaves msg empty, so the
        // welcome line is blank.
        String lang = AppSharePreference.getAppLanguage(MyApplication.getContext());
        String userName = UserInfoSharePreference.getUserInfo(getActivity()).getUserInfo().getUserName();
        String name = UserInfoSharePreference.getUserInfo(getActivity()).getUserInfo().getName();

        String user = "";
        // The display name wins, and the login user name is the fallback when the display name is
        // null or "". For example, name "Li" in English gives "Welcome  Li  to GuoFang!", with the
        // padding spaces doubling the gaps.
        if (TextUtils.isEmpty(name)) {
            user = " " + userName + " ";
        }else{
            user  = " " + name + " ";
        }

        String msg = "";
        if (lang.equals("zh")){
            msg = "欢迎 " + user + " 登录！";
        }
        else if (lang.equals("en")){
            msg = "Welcome " + user + " to GuoFang!";
        }

        tvWelcome.setText(msg);
    }

    /**
     * One handler serves every row and picks the action by view id. The last three ids have no
     * field in this class, so the binding attaches clicks to them without storing them.
     */
    @OnClick({R.id.ll_my_process, R.id.ll_my_info, R.id.ll_my_password, R.id.ll_my_card_management,
            R.id.ll_my_recharge, R.id.ll_my_order, R.id.ll_my_log,
            R.id.ll_my_logout,R.id.ll_my_notify,R.id.ll_my_integral,
            R.id.ll_my_score_recharge,R.id.ll_my_license_agreement,
            R.id.ll_my_privacy_policy,R.id.ll_my_sub_num_manager,
            R.id.ll_my_check_update,R.id.ll_my_contact})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_my_process:
                getActivity().startActivity(new Intent(getActivity(), MyDealProcessActivity.class));
                break;
            case R.id.ll_my_info:
                getActivity().startActivity(new Intent(getActivity(), MyRegisterInfoActivity.class));
                break;
            case R.id.ll_my_password:
                getActivity().startActivity(new Intent(getActivity(), MyUpdatePasswordActivity.class));
                break;
            case R.id.ll_my_card_management:
                getActivity().startActivity(new Intent(getActivity(), MyCardManagerActivity.class));
                break;
            case R.id.ll_my_recharge:
                getActivity().startActivity(new Intent(getActivity(), MyRechargeSelectActivity.class));
                break;
            case R.id.ll_my_order:
                getActivity().startActivity(new Intent(getActivity(), MyOrderActivity.class));
                break;
            case R.id.ll_my_log:
                getActivity().startActivity(new Intent(getActivity(), MyLogActivity.class));
                break;
            case R.id.ll_my_logout:
                showLogoutDialog();
                break;
            case R.id.ll_my_notify:
                // Starts the notification list through its own static start helper, passing the
                // "my" argument, instead of a plain Intent.
                MyNotifyListActivity.start(getActivity(), "my");
                break;
            case R.id.ll_my_integral:
                getActivity().startActivity(new Intent(getActivity(), MyIntegralActivity.class));
                break;
            case R.id.ll_my_score_recharge:
                getActivity().startActivity(new Intent(getActivity(), MyScoreRechargeActivity.class));
                break;
            case R.id.ll_my_license_agreement:
                // The license and privacy rows open a web page through ACTION_VIEW, so an outside
                // app shows it and this fragment stays as it is.
                Uri uri = Uri.parse("http://www.portal.example/sbIdent/yonghuxieyi.html");
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
                break;
            case R.id.ll_my_privacy_policy:
                Uri uri2 = Uri.parse("http://www.portal.example/sbIdent/PrivacyPolicy.html");
                startActivity(new Intent(Intent.ACTION_VIEW, uri2));
                break;
            case R.id.ll_my_sub_num_manager:
                getActivity().startActivity(new Intent(getActivity(), MyRegisterInfoSecondaryDeviceListActivity.class));
                break;
            // This row opens a separate screen and does not call the presenter, so the update-info
            // callback is not reached from here.
            case R.id.ll_my_check_update:
                getActivity().startActivity(new Intent(getActivity(), MyCheckUpdateActivity.class));
                break;
            case R.id.ll_my_contact:
                getActivity().startActivity(new Intent(getActivity(), MyContactUsActivity.class));
                break;
            default:
                break;
        }
    }

    private void showLogoutDialog() {
        // The null check keeps a single dialog per fragment. Confirming posts the logout request
        // and then dismisses the dialog; cancelling sends nothing.
        if (logoutDialog == null) {
            logoutDialog = new ToastDialog(getActivity(), true, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    presenter.postLogout(REQUEST_ACTION_POST_LOGOUT);
                    dialogInterface.dismiss();
                }
            });
            logoutDialog.setTvContent(getResources().getString(R.string.my_tip_sign_out));
        }
        logoutDialog.show();
    }

    @Override
    public void requestStart(Integer requestCode) {
        // Shown for every request code; requestError or requestComplete must follow so that it
        // closes.
        showLoadingDialog(getActivity().getResources().
                getString(R.string.loading_dialog_loading));
    }

    @Override
    public void requestError(Integer requestCode, Throwable error) {
        // The dialog is closed first, so it closes even when the base class handles the error. A
        // generic toast appears only when isHandleThrowable returns false.
        closeLoadingDialog();
        if (isHandleThrowable(error)) {
            return;
        }
        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer requestCode) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(int requesetCode, StatusWo responseWo) {
        // Status 1 counts as a successful logout and finishes the host activity, which leaves the
        // tab. Any other status only shows the failure text, and the user stays on this tab.
        if (responseWo.getStatus() == 1) {
            toastMsg(getResources().getString(R.string.my_sign_out_success));
            getActivity().finish();
        } else {
            toastMsg(getResources().getString(R.string.my_sign_out_fail));
        }
    }

    @Override
    public void responseSuccessGetUpdateInfoWo(Integer requestCode, UpdateInfoWo updateInfoWo) {

        // A status other than 1 does nothing at all: no toast and no navigation.
        if(updateInfoWo.getStatus() == 1){
            //需要更新
            if(updateInfoWo.getNeedUpdate()){
                startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://www.download.example/apk/down.html")));
            }else{
                // The version name gets the prefix "  V", so version name "1.2.0" is shown as the
                // latest-version text followed by "  V1.2.0".
                String version = "  V" + RxAppUtils.getAppVersionName(getActivity());
                toastMsg(getResources().getString(R.string.my_tip_latest_version) + version);
            }

        }
    }
}
