/*
 * Shows the user's sign-in streak and lets them sign in for points through MyPresenter. On create
 * it registers itself as the presenter's bonus view and requests the day-score list; a reply with
 * status 1 is cached in dayScoreListWo and its streak is shown. A sign-in click sends an add-score
 * request for the first entry allowed today, and a successful reply requests the list again so the
 * streak text updates. The request code passed to each presenter call comes back in the callbacks
 * and selects which reply is handled.
 */
package com.evtevio.guofang.view.my;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.DayScoreListWo;
import com.evtevio.guofang.model.webhttp.wo.StatusWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.view.BaseActivity;

import java.util.List;

public class MyIntegralActivity extends BaseActivity implements BaseView, MyContract.BonusBenefitsView {


    /**
     * Request codes that tell the day-score reply from the add-score reply in the shared
     * callbacks.
     */
    private static final int REQUEST_ACTION_DAY_SCORE = 1;
    private static final int REQUEST_ACTION_ADD_SCORE = 2;

    @BindView(R.id.btn_wechat_group)
    Button btnWechatGroup;
    @BindView(R.id.btn_friend)
    Button btnFriend;
    @BindView(R.id.btn_perfect)
    Button btnPerfect;
    @BindView(R.id.btn_watch)
    Button btnWatch;
    @BindView(R.id.btn_sign_in)
    Button btnSignIn;
    @BindView(R.id.tv_sign_in_day)
    TextView tvSignInDay;


    MyContract.Presenter presenter = null;

    DayScoreListWo dayScoreListWo = null;

    /**
     * Blocks a second sign-in request while one is pending; cleared in the add-score response, on a
     * failed request or when nothing can be signed.
     */
    private boolean isSigning = false;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_integral;
    }

    @Override
    protected void onMyCreate() {
        showToolbar("积分福利",true);
        ButterKnife.bind(this);
        presenter = new MyPresenter(this);
        presenter.addBonusBenefitsView(this);

        presenter.postDayScoreList(REQUEST_ACTION_DAY_SCORE);
    }


    @OnClick({R.id.btn_wechat_group, R.id.btn_friend, R.id.btn_perfect, R.id.btn_watch, R.id.btn_sign_in})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_wechat_group:
                break;
            case R.id.btn_friend:
                break;
            case R.id.btn_perfect:
                break;
            case R.id.btn_watch:
                startActivity(new Intent(this,MyVideoActivity.class));
                break;
            case R.id.btn_sign_in:
                if (isSigning)
                    return;
                onBtnSignIn();
                break;
        }
    }

    /**
     * 签到操作
     */
    private void onBtnSignIn() {
        // sign-in data not loaded yet
        if (dayScoreListWo == null)
            return;
        // Signs with the first entry whose isAllow is true; if none is, the toast fires on the
        // last index. An empty list matches neither branch, so nothing is sent and no toast
        // appears.
        String today = dayScoreListWo.getToday();
        List<DayScoreListWo.DataBean> list = dayScoreListWo.getListData();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isAllow()) {
                isSigning = true;
                presenter.addScoreDetail(REQUEST_ACTION_ADD_SCORE, "签到", today, list.get(i).getScore());
                break;
            } else if (i == list.size() - 1) {
                toastMsg("今天已签到，请明天继续");
                isSigning = false;
            }
        }
    }

    @Override
    public void responseSuccess(Integer requestType, DayScoreListWo wo) {
        // Any status other than 1 keeps the earlier dayScoreListWo and only shows a toast.
        if (wo.getStatus() == 1) {
            if (requestType == REQUEST_ACTION_DAY_SCORE) {
                dayScoreListWo = wo;
                int days = dayScoreListWo.getContinuationdays();
                tvSignInDay.setText("已连续签到第" + days + "天");
            }
        } else {
            toastMsg("未能获取签到数据，请稍后再试");
        }
    }

    @Override
    public void responseSuccess(Integer requestType, StatusWo data) {
        // isSigning is cleared whatever the status, so a rejected sign-in can be retried; only
        // status 1 reloads the list.
        if (requestType == REQUEST_ACTION_ADD_SCORE) {
            if (data.getStatus() == 1) {
                toastMsg("已成功签到");
                presenter.postDayScoreList(REQUEST_ACTION_DAY_SCORE);
            }
            isSigning = false;
        }
        closeLoadingDialog();
    }

    @Override
    public void requestStart(Integer requestType) {
        // The loading dialog opened for each request is closed on an add-score reply, on error and
        // on completion.
        showLoadingDialog();
    }

    @Override
    public void requestError(Integer requestType, Throwable e) {
        closeLoadingDialog();
        // A failed request of either type clears isSigning, so sign-in can be retried after an
        // error.
        isSigning = false;
        if (isHandleThrowable(e)) {
            return;
        }
    }

    @Override
    public void requestComplete(Integer requestType) {
        closeLoadingDialog();
    }
}
