/*
 * Shows the running app version, lists past update log entries from the server, and checks on
 * request whether a newer version exists. Creation binds views, builds the adapter over one shared
 * list, registers this screen with the presenter for both result types and immediately asks for
 * the log list. The check button sends the update check. Each request is reported through
 * requestStart, one responseSuccess overload, and then requestError or requestComplete, which open
 * and close the loading dialog around it.
 */
package com.evtevio.guofang.view.my;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evtevio.guofang.R;
import com.evtevio.guofang.model.webhttp.wo.UpdateInfoWo;
import com.evtevio.guofang.model.webhttp.wo.UpdateLogListWo;
import com.evtevio.guofang.presenter.BaseView;
import com.evtevio.guofang.presenter.my.MyContract;
import com.evtevio.guofang.presenter.my.MyPresenter;
import com.evtevio.guofang.view.BaseActivity;
import com.evtevio.guofang.viewcommon.itemdecoration.LinearLayoutItemDecoration;
import com.vondear.rxtools.RxAppUtils;

import java.util.ArrayList;
import java.util.List;

public class MyCheckUpdateActivity extends BaseActivity implements MyContract.CheckUpdateView, MyContract.UpdateLogListView, BaseView {
    /**
     * Request codes passed to the presenter and echoed back; the callbacks here ignore them,
     * because each response type already identifies its request.
     */
    private static final int REQUEST_ACTION_UPDATE_CHECK = 1;
    private static final int REQUEST_ACTION_UPDATE_INFO = 2;
    @BindView(R.id.btn_check_update)
    Button BtnCheckUpdate;
    @BindView(R.id.tv_version)
    TextView TvVersion;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    MyContract.Presenter presenter = null;
    /**
     * The adapter holds this same list, so responses must change it in place and then notify the
     * adapter, not replace it.
     */
    private List<UpdateLogListWo.DataBean> dataBeanList = null;
    private MyCheckUpdateActivity.MyAdapader myAdapader = null;

    @Override
    protected void onMyCreate() {
        // Must run before the list and version views below are touched, because it fills those
        // fields.
        ButterKnife.bind(this);
        showToolbar("检查更新", true);
        dataBeanList = new ArrayList<>();
        myAdapader = new MyCheckUpdateActivity.MyAdapader(dataBeanList);
        myAdapader.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // BaseQuickAdapter reports the position with the header row already subtracted, so
                // it indexes dataBeanList directly.
                MyUpdateLogActivity.start(MyCheckUpdateActivity.this,
                        dataBeanList.get(position).getVersionCode(),
                        dataBeanList.get(position).getUpdateInformation());
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.addItemDecoration(new LinearLayoutItemDecoration(this));
        rvList.setAdapter(myAdapader);

        // Both views are registered before the first request so the log list response has a
        // receiver.
        presenter = new MyPresenter(this);
        presenter.addCheckUpdateView(this);
        presenter.addUpdateLogListView(this);

        presenter.postUpdateInfoList(REQUEST_ACTION_UPDATE_INFO);

        String myAppVersionName = RxAppUtils.getAppVersionName(this);
        TvVersion.setText("当前版本： V" + myAppVersionName);
    }

    @OnClick({R.id.btn_check_update})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_check_update:
                presenter.postPlatformUpdate(REQUEST_ACTION_UPDATE_CHECK);
                break;
            default:
                break;
        }
    }

    @Override
    public void responseSuccess(Integer requestCode, UpdateInfoWo wo) {
        if(wo.getStatus()==1){
            if (wo.getNeedUpdate()) {
                // An available update is handed to whatever app views web pages, which opens the
                // download page; a status other than 1 shows nothing at all.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://www.download-site.example/apk/down.html"));
                startActivity(intent);
            } else {
                toastMsg(getResources().getString(R.string.my_tip_latest_version));
            }
        }

    }

    @Override
    public void responseSuccess(Integer requestCode, UpdateLogListWo wo) {
        if(wo.getStatus()==1){
            // Clearing first makes a repeated load replace the entries instead of appending
            // duplicates.
            dataBeanList.clear();
            dataBeanList.addAll(wo.getData());
            myAdapader.notifyDataSetChanged();
        }else{
            toastMsg("未能获取日志信息，请稍候再试");
        }
    }

    @Override
    public void requestStart(Integer requestCode) {
        showLoadingDialog(getResources().getString(R.string.loading_dialog_loading));
    }

    @Override
    public void requestError(Integer requestCode, Throwable e) {
        closeLoadingDialog();
        // When the base class handles the error itself, the generic toast is skipped; the dialog
        // is closed either way.
        if(isHandleThrowable(e)) return ;
        toastMsg(getResources().getString(R.string.toast_err));
    }

    @Override
    public void requestComplete(Integer requestCode) {
        closeLoadingDialog();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_check_update;
    }

    public class MyAdapader extends BaseQuickAdapter<UpdateLogListWo.DataBean, BaseViewHolder> {
        public MyAdapader(List<UpdateLogListWo.DataBean> data) {
            super(R.layout.item_my_notify_title, data);
            // The header is inflated without a parent and added once per adapter, so it sits above
            // the first entry.
            View view = LayoutInflater.from(MyCheckUpdateActivity.this).inflate(R.layout.heard_my_notify_title, null);
            setHeaderView(view);
        }

        @Override
        protected void convert(BaseViewHolder helper, UpdateLogListWo.DataBean item) {
            helper.setText(R.id.tv_title, "版本号： V"+item.getVersionCode());
            helper.setText(R.id.tv_fb_time, item.getPublishDate());
            // Layout position counts the header row, so the first log entry shows 1, the second 2,
            // and so on.
            helper.setText(R.id.tv_position, helper.getLayoutPosition() + "");
        }
    }
}
