/*
 * Abstract base for the app's activities that locks portrait orientation, registers the activity
 * with RxActivityUtils, inflates the subclass layout, looks up the shared toolbar views, sets a
 * dark-font status bar and only then calls onMyCreate, so subclasses can use the toolbar helpers
 * from there. The showToolbar and showToolbarMenuRight overloads configure that toolbar, while the
 * loading, toast-dialog and Toast helpers create at most one dialog of each kind per activity, on
 * first use. showCountLoadingDialog, startInterval and closeCountLoadingDialog share countNum and
 * countLoadingDisposable to show a percentage that rises once per second regardless of real
 * progress. onDestroy stops that timer and unregisters the activity.
 */
package com.evtevio.guofang.view;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.gyf.barlibrary.ImmersionBar;
import com.evtevio.guofang.R;
import com.evtevio.guofang.utils.CommonUtil;
import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.evtevio.mylibrary.LoadingDialog;
import com.vondear.rxtools.RxActivityUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Created on first use and shared by the plain and counting loading helpers, so text set by
     * one stays visible when the other shows the dialog.
     */
    protected LoadingDialog loadingDialog ;
    /**
     * The layout should contain the toolbar ids looked up in onCreate if the toolbar helpers are
     * used, since findViewById returns null for ids it does not find.
     */
    protected abstract int getLayoutResID();
    /**
     * Called at the end of onCreate, after the content view and status bar are set, so the toolbar
     * fields are already filled.
     */
    protected abstract void onMyCreate();
    private LinearLayout llBack;
    private Toolbar toolbar;
    private TextView tvMenuRight;
    private TextView tvTitle;
    private View rootView;
    private ToastDialog toastDialog;
    private ImageView ivBack;

    /**
     * Percentage shown by the counting loading dialog; reset to 18 on show and close, raised by
     * startInterval up to 99.
     */
    protected int countNum=18;
    /**
     * Subscription of the running interval timer, stored by doOnSubscribe; disposed before a
     * restart, on close and in onDestroy.
     */
    protected Disposable countLoadingDisposable = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        RxActivityUtils.addActivity(this);
        // Inflated before setContentView so the toolbar views can be found in rootView first.
        rootView = LayoutInflater.from(this).inflate(getLayoutResID(), null);
        toolbar =  rootView.findViewById(R.id.toolbar);
        llBack =  rootView.findViewById(R.id.ll_back);
        ivBack =  rootView.findViewById(R.id.iv_back);
        tvTitle =  rootView.findViewById(R.id.tv_title);
        tvMenuRight =  rootView.findViewById(R.id.tv_menu_right);
        setContentView(rootView);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        onMyCreate();
    }

    @Override
    protected void onDestroy() {
        RxActivityUtils.removeActivity(this);
        // Stops the interval so it no longer updates the loading dialog after the activity is
        // destroyed.
        if(countLoadingDisposable!=null){
            countLoadingDisposable.dispose();
        }
        super.onDestroy();
        // Pairs with the ImmersionBar init in onCreate.
        ImmersionBar.with(this).destroy();
    }

    /**显示只有左侧返回按钮的工具条*/
    protected void showToolbar(String titile){
        setSupportActionBar(toolbar);
        // Hides the default action bar title so only tvTitle shows the text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through an overridable hook instead of calling finish directly.
                onTopLeftBackPressListener(view);
            }
        });
        tvTitle.setText(titile);
    }

    /**
     *显示有左侧返回按钮的工具条
     * @param titile 工具条标题
     * @param showBack 是否显示返回按钮,如果没有标题只有右侧菜单项的界面,禁用此按钮
     *
     * */
    protected void showToolbar(String titile,boolean showBack){
        if(showBack){
            showToolbar(titile);
        }else{
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            // Turns off clicks on the back area and hides its icon; a later showToolbar(String)
            // call makes it clickable again because setOnClickListener sets the view clickable.
            llBack.setClickable(false);
            ivBack.setVisibility(View.GONE);
            tvTitle.setText(titile);
        }
    }

    /**
     * Finishes the activity by default; subclasses override it to change what the top-left back
     * area does.
     */
    protected void onTopLeftBackPressListener(View view){
        finish();
    }

    /**
     * 显示有右侧菜单项的工具条
     * @param titile 标题
     * @param showBack 是否显示返回按钮
     * @param menuText 菜单项文本
     * @param listener 菜单项点击事件
     * */
    protected void showToolbarMenuRight(String titile,boolean showBack,String menuText,View.OnClickListener listener){
        showToolbar(titile,showBack);
        tvMenuRight.setText(menuText);
        tvMenuRight.setVisibility(View.VISIBLE);
        // Clears any icon left by the icon overload, since both overloads share tvMenuRight.
        tvMenuRight.setCompoundDrawables(null,null,null,null);
        // A null listener keeps whatever listener was set before rather than clearing it.
        if(listener != null){
            tvMenuRight.setOnClickListener(listener);
        }
    }
    /**
     * 显示有右侧菜单项的工具条
     * @param titile 标题
     * @param showBack 是否显示返回按钮
     * @param iconRes 菜单项图标
     * @param listener 菜单项点击事件
     * */
    protected void showToolbarMenuRight(String titile,boolean showBack,int iconRes,View.OnClickListener listener){
        showToolbar(titile,showBack);
        Drawable rightDrawable = ContextCompat.getDrawable(this, iconRes);
        // setCompoundDrawables draws nothing without bounds, so they are set from the drawable's
        // minimum size; the icon is placed in the left slot.
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
        tvMenuRight.setCompoundDrawables(rightDrawable, null, null, null);
        tvMenuRight.setVisibility(View.VISIBLE);
        // Removes text left by the text overload.
        tvMenuRight.setText(null);
        if(listener != null){
            tvMenuRight.setOnClickListener(listener);
        }
    }
    /**隐藏工具条上右侧菜单项*/
    protected void hideToolbarMenuRight(){
        tvMenuRight.setVisibility(View.GONE);
    }
    /**显示工具条上右侧菜单项*/
    protected void showToolbarMenuRight(){
        tvMenuRight.setVisibility(View.VISIBLE);
    }
    /**
     * Shows the dialog with whatever content it last had, since this overload does not set any.
     */
    protected void showLoadingDialog(){
        if(loadingDialog==null){
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }
    protected void showLoadingDialog(String content){
        if(loadingDialog==null){
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.setContent(content);
        loadingDialog.show();
    }
    protected void closeLoadingDialog(){
        // Does nothing if the dialog was never created or is already hidden.
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }

    }
    /**
     * Reuses one ToastDialog and replaces its text on each call.
     */
    protected void showToastDialog(String content){
        if(toastDialog==null){
            toastDialog = new ToastDialog(this);
        }
        toastDialog.setTvContent(content);
        toastDialog.show();
    }
    protected void closeToastDialog(){
        if(toastDialog!=null && toastDialog.isShowing()){
            toastDialog.dismiss();
        }

    }


    protected void toastMsg(String msg){
        @SuppressLint("ShowToast") Toast toast = Toast.makeText(this, "", Toast.LENGTH_SHORT);
        toast.setText(msg);
        toast.show();
    }

    protected void toastMsg(String msg, int duration){
        @SuppressLint("ShowToast") Toast toast = Toast.makeText(this, "", duration);
        toast.setText(msg);
        toast.show();
    }
    /*
     *  处理网络异常
     * note: 返回true表示已处理，false表示未处理
     * param e 异常
     * return 是否处理
     */
    protected boolean isHandleThrowable(Throwable e) {
        // The network check comes first, so when offline any exception, even an unrelated one,
        // shows the no-network dialog and returns true; when online a SocketTimeoutException,
        // which is not a SocketException, reaches the third branch, and any other type returns
        // false with no dialog.
        boolean flag = true;
        if (!CommonUtil.checkNet(this)) {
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

    protected void showCountLoadingDialog(){
        if(loadingDialog==null){
            loadingDialog = new LoadingDialog(this);
        }
        // Nothing happens if the dialog is already showing, for example after showLoadingDialog,
        // so no timer starts in that case.
        if (!loadingDialog.isShowing()){
            // Disposes any earlier timer so two intervals never both increment countNum.
            if(countLoadingDisposable!=null){
                countLoadingDisposable.dispose();
            }
            countNum = 18;
            loadingDialog.show();
            loadingDialog.setContent("加载中18%...");
            // The interval has no initial delay, so 18% turns into 19% almost at once; after 81
            // ticks countNum reaches 99 and stays there.
            startInterval();
        }
    }
    protected void closeCountLoadingDialog(){
        if(countLoadingDisposable!=null){
            countLoadingDisposable.dispose();
        }
        if(loadingDialog!=null && loadingDialog.isShowing()){
            // Shows 100% just before dismissing, and countNum is reset for the next run.
            loadingDialog.setContent("加载中100%...");
            countNum = 18;
            loadingDialog.dismiss();
        }

    }
    protected void startInterval() {
        // Ticks every second; observeOn moves each tick to the main thread so setContent touches
        // the dialog on the UI thread.
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())               //在子线程中操作耗时操作
                .observeOn(AndroidSchedulers.mainThread())  //在主线程中更新ui
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Keeps the subscription so closeCountLoadingDialog and onDestroy can stop
                        // this timer.
                        countLoadingDisposable = disposable;
                    }
                })
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long number) throws Exception {
                        // Caps the value at 99, but the timer keeps ticking until it is disposed.
                        if(countNum<99) {
                            countNum = countNum + 1;
                            // Alternates three and four dots so the text changes every second,
                            // e.g. 19 (odd) shows four dots and 20 shows three.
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
