/*
 * A loading dialog that inflates the dialog_loading_progress layout, starts non-cancelable, and
 * lets the caller hide or show its progress bar.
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

 /*有滚动条的显示进度*/
public class LoadingDialogBar extends LoadingDialog {

    public LoadingDialogBar(Context mContext) {
        super(mContext);
    }
    @Override
    protected void init(){
        // Repeats the parent's setup with a different layout. setCancelable can be called before
        // setContentView because mDialog already exists by then. The Back key cannot dismiss the
        // dialog until setCancelable(true) is called.
        mDialog = new Dialog(this.context, R.style.tran_dialog);
        mDialogContentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_loading_progress, null);
        contentLoadingProgressBar = (ContentLoadingProgressBar) mDialogContentView.findViewById(R.id.content_loading_bar);
        contentLoadingProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context,R.color.color_loading), PorterDuff.Mode.MULTIPLY);
        tvContent = (TextView) mDialogContentView.findViewById(R.id.tv_loading_text);
        setCancelable(false);
        mDialog.setContentView(mDialogContentView);
    }
    public void setLoadingProgressBarVisible(boolean show){
        if(contentLoadingProgressBar!=null){
            // GONE removes the bar from the layout so the text can take its space; INVISIBLE would
            // keep the space.
            contentLoadingProgressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
