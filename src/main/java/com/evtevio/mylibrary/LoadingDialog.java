/*
 * Wraps an Android Dialog that shows a tinted progress bar above a text line. The constructor
 * calls the overridable init, which subclasses replace to inflate other layouts. init must assign
 * mDialog, mDialogContentView, contentLoadingProgressBar and tvContent, because every other method
 * uses them directly. The public methods forward to the dialog or to those two views.
 */
package com.evtevio.mylibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

public class LoadingDialog {

    protected Context context;

    protected Dialog mDialog;

    /**
     * These fields are protected so that subclass init overrides can fill them with views from
     * their own layouts.
     */
    protected View mDialogContentView;
    protected ContentLoadingProgressBar contentLoadingProgressBar;
    protected TextView tvContent;


    /**
     * init runs inside this constructor, before any subclass field initializer or constructor
     * body. A subclass field with an initializer is therefore reset after init returns, so init
     * must not rely on setting such fields.
     */
    public LoadingDialog(Context mContext) {
        this.context = mContext;
        init();
    }

    protected void init(){
        mDialog = new Dialog(this.context, R.style.tran_dialog);
        mDialogContentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_loading, null);
        contentLoadingProgressBar = (ContentLoadingProgressBar) mDialogContentView.findViewById(R.id.content_loading_bar);
        // MULTIPLY blends color_loading into the indeterminate spinner drawable; only that
        // drawable is tinted.
        contentLoadingProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context,R.color.color_loading), PorterDuff.Mode.MULTIPLY);
        tvContent = (TextView) mDialogContentView.findViewById(R.id.tv_loading_text);
        mDialog.setContentView(mDialogContentView);
    }

    /**
     * 显示对话框
     */
    public void show() {
        mDialog.show();
    }

    /**
     * 关闭对话框
     */
    public void dismiss() {
        mDialog.dismiss();
    }

    /**
     * 设置触摸外面是否可以消失
     * @param cancel
     */

    public void setCanceledOnTouchOutside(boolean cancel){
        mDialog.setCanceledOnTouchOutside(cancel);
    }

    /**
     * 设置对话框是否可消失
     * @param cancel
     */
    public void setCancelable(boolean cancel){
        mDialog.setCancelable(cancel);
    }

    public boolean isShowing(){
        return mDialog.isShowing();
    }

    /**
     * 设置对话框内容显示
     * @param text
     */
    public void setContent(String text){

        tvContent.setText(text);
    }

    /**
     * 设置对话框内容文本显示和进度圆圈的进度
     * @param text
     * @param progress
     */
    public void setContent(String text, int progress){
        tvContent.setText(text);
        // setProgress changes what is drawn only when the bar is in determinate mode, which is set
        // by the inflated layout.
        contentLoadingProgressBar.setProgress(progress);
    }



}
