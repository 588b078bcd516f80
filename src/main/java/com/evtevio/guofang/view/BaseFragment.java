/*
 * Abstract base for fragments: onCreateView inflates the subclass layout, binds ButterKnife views
 * to the fragment, then calls initData before initView, so data set up in initData is ready when
 * views are configured. The loading, toast-dialog, Toast and network-error helpers work as in
 * BaseActivity but take getActivity() as the context, so they need the fragment to be attached.
 * The counting loading dialog shares countNum and countLoadingDisposable across
 * showCountLoadingDialog, startInterval and closeCountLoadingDialog, and onDestroyView both
 * unbinds the views and stops its timer.
 */
package com.evtevio.guofang.view;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evtevio.guofang.utils.CommonUtil;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.evtevio.mylibrary.LoadingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

public abstract class BaseFragment extends Fragment {
    protected LoadingDialog loadingDialog;
    protected ToastDialog toastDialog;
    private View rootView;
    /**
     * Result of ButterKnife.bind, released in onDestroyView.
     */
    Unbinder unbinder;
    protected abstract int getLayoutResID();

    protected abstract void initView();

    protected abstract void initData();
    protected int countNum=18;
    /**
     * Subscription of the running count timer, disposed on restart, on close and in onDestroyView.
     */
    protected Disposable countLoadingDisposable = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        rootView = inflater.inflate(getLayoutResID(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        initData();
        initView();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the view is gone stops bound fields from pointing at old views; the
        // count timer is stopped here, with the view, not in onDestroy.
        unbinder.unbind();
        if(countLoadingDisposable!=null){
            countLoadingDisposable.dispose();
        }

    }

    /**
     * Returns the last inflated view; it is not cleared in onDestroyView.
     */
    public View getRootView() {
        return rootView;
    }

    protected void showLoadingDialog(){
        if(loadingDialog==null){
            // getActivity() returns null when the fragment is not attached, so these helpers are
            // meant to run only while attached.
            loadingDialog = new LoadingDialog(this.getActivity());
        }
        loadingDialog.show();
    }
    protected void showLoadingDialog(String content){
        if(loadingDialog==null){
            loadingDialog = new LoadingDialog(this.getActivity());
        }
        loadingDialog.setContent(content);
        loadingDialog.show();
    }
    protected void closeLoadingDialog(){
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

    }

    protected void showToastDialog(String content){
        if(toastDialog==null){
            toastDialog = new ToastDialog(this.getActivity());
        }
        toastDialog.setTvContent(content);
        toastDialog.show();
    }
    protected void closeToastDialog(){
        if(toastDialog!=null && toastDialog.isShowing()){
            toastDialog.dismiss();
        }

    }

    /*
     *  处理网络异常
     * note: 返回true表示已处理，false表示未处理
     * param e 异常
     * return 是否处理
     */
    protected boolean isHandleThrowable(Throwable e) {
        boolean flag = true;
        // Same order as in BaseActivity: when offline any exception shows the no-network dialog
        // and returns true.
        if (!CommonUtil.checkNet(this.getActivity())) {
            showToastDialog("没有可用网络，请连接wifi或开启网络数据");
        } else if (e instanceof UnknownHostException ||
                e instanceof SocketException) {
            showToastDialog("网络连接异常，请检查网络是否可用");
        } else if (e instanceof SocketTimeoutException) {
            showToastDialog("无法连接服务器，请稍后重启程序");
        } else {
            flag = false;
        }
        return flag;
    }
    protected void toastMsg(String msg){
        @SuppressLint("ShowToast") Toast toast = Toast.makeText(this.getActivity(), "", Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    protected void toastMsg(String msg, int duration){
        @SuppressLint("ShowToast") Toast toast = Toast.makeText(this.getActivity(), "", duration);
        toast.setText(msg);
        toast.show();
    }

    protected void showCountLoadingDialog(){
        if(loadingDialog==null){
            loadingDialog = new LoadingDialog(this.getActivity());
        }
        // Starts only when the dialog is hidden, so a dialog already shown by showLoadingDialog
        // gets no counter.
        if (!loadingDialog.isShowing()){
            if(countLoadingDisposable!=null){
                countLoadingDisposable.dispose();
            }
            countNum = 18;
            loadingDialog.show();
            loadingDialog.setContent("加载中18%...");
            // The first tick comes at once, so 18% becomes 19% right away and stops at 99 after 81
            // ticks.
            startInterval();
        }
    }
    protected void closeCountLoadingDialog(){
        if(countLoadingDisposable!=null){
            countLoadingDisposable.dispose();
        }
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.setContent("加载中100%...");
            countNum = 18;
            loadingDialog.dismiss();
        }

    }
    protected void startInterval() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())               //在子线程中操作耗时操作
                .observeOn(AndroidSchedulers.mainThread())  //在主线程中更新ui
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Kept so closeCountLoadingDialog and onDestroyView can stop this timer.
                        countLoadingDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) throws Exception {
                        // Stays at 99 once reached while the timer keeps ticking; odd values get
                        // four dots and even values three, so the text changes each second.
                        if(countNum<99) {
                            countNum = countNum + 1;
                            if(countNum%2==0) {
                                loadingDialog.setContent("加载中" + String.valueOf(countNum) + "%...");
                            }else{
                                loadingDialog.setContent("加载中" + String.valueOf(countNum) + "%....");
                            }
                        }
                    }
                });
    }
}
