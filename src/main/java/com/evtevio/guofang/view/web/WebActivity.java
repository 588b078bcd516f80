/*
 * Screen for submitting an online request concerning trademark matters: on creation it asks
 * WebPresenter for the list of service types, and the reply fills a bottom popup used to pick one.
 * Pressing submit checks the form fields in a fixed order and sends them with the chosen type's ID
 * through the presenter. The presenter reports back through the WebContract.WebView callbacks:
 * requestStart and requestComplete show and hide a loading dialog, and the two responseSuccess
 * overloads handle the type list and the submit result. The popup list and dataBeanList share the
 * same order, so a popup position doubles as an index into dataBeanList.
 */
package com.evtevio.guofang.view.web;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.ServiceTypeWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.web.WebContract;
import com.evtevio.guofang.presenter.web.WebPresenter;
import com.evtevio.guofang.utils.ValidUtil;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.popupwindow.PopupSingleSelectFromBottom;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WebActivity extends BaseActivity implements BaseView, WebContract.WebView {

    /**
     * Request codes passed to the presenter; the callbacks here receive them but do not branch on
     * them.
     */
    private static final int REQUEST_ACTION_SERVICE_TYPE = 0x1;
    private static final int REQUEST_ACTION_ADD_MARK = 0x2;
    @BindView(R.id.tv_select_code)
    TextView tvSelectCode;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_QQ)
    EditText etQQ;
    @BindView(R.id.et_telephone)
    EditText etTelephone;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * code, parentID and grade are sent only with the service-type request in onMyCreate; parentID
     * is still null at that point.
     */
    String code = "";
    Integer grade = 2;
    Integer parentID;
    /**
     * Sent unchanged as the first value of every submit.
     */
    Integer id = 1;
    Integer serviceID;
    String content;
    String company;
    String contact;
    String QQ;
    String telephone;
    String email;

    /**
     * Replaced by the server list on a successful type response; until then it is empty and
     * submitData refuses to send.
     */
    private List<ServiceTypeWo.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Stays null until the type list arrives, so taps on the selector before that do nothing.
     */
    private PopupSingleSelectFromBottom popupSelectCode = null;
    /**
     * Index into dataBeanList of the selected type; set by the popup and reset to 0 after a
     * successful submit.
     */
    private int curSelectCodePosition = 0;

    private WebContract.Presenter presenter;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, WebActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_web;
    }

    @Override
    protected void onMyCreate() {
        // Views are bound before the presenter is set up, and the listener is registered before
        // the first request so its callbacks have a target.
        ButterKnife.bind(this);
        showToolbar("商标事宜在线委托");
        presenter = new WebPresenter(this);

        presenter.addWebViewListener(this);

        presenter.postListServiceType(REQUEST_ACTION_SERVICE_TYPE, code, parentID, grade);
    }

    @OnClick({R.id.tv_select_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_select_code:
                if (popupSelectCode != null) {
                    popupSelectCode.showPopupWindow();
                }
                break;
            case R.id.btn_submit:
                submitData();
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, showing a message: type list, summary,
     * company, contact, telephone present, then telephone format. QQ and email are read but never
     * checked, so they may be empty.
     */
    private void submitData() {
        if (dataBeanList.size() == 0) {
            toastMsg("没选择委托事宜");
            return;
        }
        // The popup was built from dataBeanList in the same order, so the stored position selects
        // the matching bean.
        serviceID = dataBeanList.get(curSelectCodePosition).getId();
        content = etContent.getText().toString().trim();

        if (TextUtils.isEmpty(content)) {
            toastMsg("摘要不能为空");
            return;
        }
        company = etCompany.getText().toString().trim();

        if (TextUtils.isEmpty(company)) {
            toastMsg("公司名称不能为空");
            return;
        }
        contact = etContact.getText().toString().trim();

        if (TextUtils.isEmpty(contact)) {
            toastMsg("联系人不能为空");
            return;
        }
        QQ = etQQ.getText().toString().trim();

        telephone = etTelephone.getText().toString().trim();

        if (TextUtils.isEmpty(telephone)) {
            toastMsg("电话不能为空");
            return;
        }

        // A badly formed number is reported in a dialog, unlike the empty-field checks, which only
        // show a toast.
        if (!ValidUtil.isTelephone(telephone)) {
            showToastDialog("请输入正确的电话号码");
            return;
        }

        email = etEmail.getText().toString().trim();
        presenter.postAddTradeMarkTrust(REQUEST_ACTION_ADD_MARK, id, serviceID, content, company, contact, QQ, telephone, email);
    }

    @Override
    public void requestStart(Integer requestCode) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestCode, Throwable throwable) {
        // The loading dialog is closed first so it cannot stay open if isHandleThrowable deals
        // with the error itself.
        closeLoadingDialog();
        if (isHandleThrowable(throwable)) {
            return;
        }

        toastMsg("出现异常");
    }

    @Override
    public void requestComplete(Integer requestCode) {
        closeLoadingDialog();
    }

    @Override
    public void responseSuccess(int requestCode, ServiceTypeWo serviceTypeWo) {
        // Only status 1 counts as success; any other value keeps the previous list and popup.
        if (serviceTypeWo.getStatus() == 1) {
            dataBeanList.clear();
            dataBeanList = serviceTypeWo.getData();

            // Removes every server entry named 其他 ("other") so exactly one remains, the one added
            // below. For example, [A, 其他, B] becomes [A, B] and then [A, B, 其他 with id 0].
            for (Iterator iterator = dataBeanList.iterator(); iterator.hasNext(); ) {
                ServiceTypeWo.DataBean dataBean = (ServiceTypeWo.DataBean) iterator.next();
                if (dataBean.getName().equals("其他")) {
                    iterator.remove();
                }
            }
            // 添加'其他'选项
            ServiceTypeWo.DataBean dataBean = new ServiceTypeWo.DataBean();
            dataBean.setId(0);
            dataBean.setGrade(0);
            dataBean.setCode("0000");
            dataBean.setName("其他");
            dataBeanList.add(dataBean);
            // The label shows the first entry, which matches curSelectCodePosition only while that
            // index is still 0.
            tvSelectCode.setText(dataBeanList.get(0).getName());
            initPopupSelectCode();
        } else {
            toastMsg("获取事宜数据失败");
        }
    }

    @Override
    public void responseSuccess(int requestCode, StatusWo statusWo) {
        if (statusWo.getStatus() == 1) {
            toastMsg("提交成功！");
            // Clearing with true also returns the type selection to index 0 and blanks its label.
            reSetData(true);
        } else {
            toastMsg("提交失败！");
        }
    }

    //初始化弹出框
    private void initPopupSelectCode() {
        List<String> list = new ArrayList<>();
        for (ServiceTypeWo.DataBean dataBean : dataBeanList) {
            // An entry with id 0 is always shown as 其他, whatever its name.
            if (dataBean.getId() == 0) {
                list.add("其他");
            } else {
                list.add(dataBean.getName());
            }
        }
        popupSelectCode = new PopupSingleSelectFromBottom(this, "请选择编号", list);
        popupSelectCode.setOnItemClickListener(new PopupSingleSelectFromBottom.OnItemClickListener() {
            @Override
            public void onItemClick(String item, int position) {
                curSelectCodePosition = position;
                tvSelectCode.setText(item);
                // Picking a type clears every text field but keeps the new selection.
                reSetData(false);
            }
        });
    }

    //重置数据到初始化
    private void reSetData(boolean typeClean) {
        // With true, the index returns to 0 but the label is left blank instead of showing the
        // first entry's name.
        if (typeClean) {
            curSelectCodePosition = 0;
            tvSelectCode.setText("");
        }
        etContent.setText("");
        etCompany.setText("");
        etContact.setText("");
        etQQ.setText("");
        etTelephone.setText("");
        etEmail.setText("");
    }
}
