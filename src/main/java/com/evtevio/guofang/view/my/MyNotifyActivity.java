/*
 * Shows one notification. The caller passes a serialized NotifyListWo.DataBean and a request code
 * through startForResult, and onMyCreate shows its title and asks the presenter for the message
 * body. The confirm button appears only for entries whose readed flag matches the literal checked
 * there. Confirming posts a read mark, and a status-1 reply finishes with RESULT_OK; cancel,
 * system back and toolbar back finish with RESULT_CANCELED. Callbacks are matched to requests by
 * the action code sent with each one.
 */
package com.evtevio.guofang.view.my;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.NotifyListWo;
import com.evtevio.guofang.model.webhttp.wo.NotifyWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.view.BaseActivity;

public class MyNotifyActivity extends BaseActivity implements BaseView, MyContract.NotifyView {
    @BindView(R.id.btn_cancel)
    Button btnCancel;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;
    @BindView(R.id.tv_notify)
    TextView tvNotify;

    /**
     * Action codes passed to the presenter and returned in the callbacks.
     */
    public static int REQUEST_ACTION_NOTIFY = 1;
    public static int REQUEST_ACTION_NOTIFY_READED = 2;

    private int notifyId = -1;
    private String readed = null;
    private String title = null;
    private int requestCode = -1;

    private MyContract.Presenter presenter = null;
    private NotifyListWo.DataBean notifyData = null;
    public static String INTENT_KEY_NOTIFY_DATA = "INTENT_KEY_NOTIFY_DATA";
    public static String INTENT_KEY_REQUEST_CODE = "INTENT_KEY_REQUEST_CODE";

    /**
     * The request code is both stored as an extra and used for startActivityForResult, so the
     * caller's onActivityResult receives that same code.
     */
    public static void startForResult(Activity context, NotifyListWo.DataBean notifyData, int requestCode) {
        Intent intent = new Intent(context, MyNotifyActivity.class);
        intent.putExtra(INTENT_KEY_NOTIFY_DATA, notifyData);
        intent.putExtra(INTENT_KEY_REQUEST_CODE, requestCode);

        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);

        showToolbar("通知详细", true);

        Intent intent = getIntent();

        requestCode = intent.getIntExtra(INTENT_KEY_REQUEST_CODE, -1);
        notifyData = (NotifyListWo.DataBean) intent.getSerializableExtra(INTENT_KEY_NOTIFY_DATA);

        // notifyId is sent with both the detail request and the read-mark request.
        notifyId = notifyData.getId();
        title = notifyData.getTitle();
        tvNotifyTitle.setText(title);

        readed = notifyData.getReaded();
        // Otherwise the confirm button keeps the visibility set in the layout.
        if (!TextUtils.isEmpty(readed) && readed.equals("否")) {
            btnConfirm.setVisibility(View.VISIBLE);
        }

        presenter = new MyPresenter(this);
        presenter.addNotifyView(this);

        presenter.postNotify(REQUEST_ACTION_NOTIFY, notifyId);
    }

    @Override
    protected void onTopLeftBackPressListener(View mTopLeftBackImg) {
        setResult(Activity.RESULT_CANCELED);

        finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        setResult(Activity.RESULT_CANCELED);

        finish();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_notify;
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                setResult(Activity.RESULT_CANCELED);
                finish();

                break;
            case R.id.btn_confirm:
                presenter.postNotifyReaded(REQUEST_ACTION_NOTIFY_READED, notifyId);

                break;
        }
    }

    @Override
    public void requestStart(Integer action) {
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer action, Throwable e) {
        closeLoadingDialog();

        if (isHandleThrowable(e)) {
            return;
        }

        toastMsg("服务器繁忙，请稍候再试");
    }

    @Override
    public void requestComplete(Integer action) {
        closeLoadingDialog();
    }

    /**
     * Only the read-mark request answers with a StatusWo here; RESULT_OK is set before finishing
     * so the caller can tell the item was marked read.
     */
    @Override
    public void responseSuccess(Integer action, StatusWo wo) {
        if (wo.getStatus() == 1) {
            toastMsg("信息已读");

            setResult(Activity.RESULT_OK);
            finish();
        } else {
            toastMsg("服务器繁忙，请稍候再试");
        }
    }

    @Override
    public void responseSuccess(Integer action, NotifyWo wo) {
        if (wo.getStatus() == 1) {
            // The body text is filled only for the detail action.
            if (action == REQUEST_ACTION_NOTIFY) {
                String message = wo.getData().getMessage();
                tvNotify.setText(message);
            }
        } else {
            toastMsg("服务器繁忙，请稍候再试");
        }
    }
}
