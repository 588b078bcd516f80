/*
 * Adds a cancel button to the non-cancelable loading dialog; the button stays hidden until the
 * dialog has been shown for six seconds. show starts a Timer whose task posts a message to a
 * Handler, so the button is revealed on the handler's thread rather than the timer thread. dismiss
 * cancels the timer and task, removes pending messages and hides the button again. The caller sets
 * the click action with setOnCanceled.
 */
package com.evtevio.mylibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class LoadingDialogWithCancel extends LoadingDialogBar {

    protected TextView tvCancel;
    private Timer timer = null;
    private TimerTask timerTask = null;
    private MyHander myHander = null;
    public LoadingDialogWithCancel(Context mContext) {
        super(mContext);
    }

    @Override
    protected void init() {
        mDialog = new Dialog(this.context, R.style.tran_dialog);
        mDialogContentView = LayoutInflater.from(context).inflate(
                R.layout.dialog_loading_have_cancel_button, null);
        contentLoadingProgressBar = (ContentLoadingProgressBar) mDialogContentView.findViewById(R.id.content_loading_bar);
        tvCancel = (TextView) mDialogContentView.findViewById(R.id.vt_cancel);
        contentLoadingProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.color_loading), PorterDuff.Mode.MULTIPLY);
        tvContent = (TextView) mDialogContentView.findViewById(R.id.tv_loading_text);
        // The button starts hidden. tvCancel must be looked up before this call, or the call
        // throws.
        showBtnCancel(false);
        setCancelable(false);
        mDialog.setContentView(mDialogContentView);
    }

    public void setOnCanceled(View.OnClickListener canceld) {

        tvCancel.setOnClickListener(canceld);
    }

    public void showBtnCancel(boolean show) {
        if (show)
            tvCancel.setVisibility(View.VISIBLE);
        else
            tvCancel.setVisibility(View.GONE);
    }


    /**
     * The class is static and holds a WeakReference, so a queued message does not keep the dialog
     * and its Context reachable.
     */
    static class MyHander extends Handler {

        WeakReference<LoadingDialogWithCancel> myDialog;

        MyHander(LoadingDialogWithCancel dialog) {
            myDialog = new WeakReference<>(dialog);
        }

        @Override
        public void handleMessage(Message msg) {
            myDialog.get().showBtnCancel(true);
        }
    }

    @Override
    public void show() {
        // The early return keeps a second show from scheduling the same TimerTask again, which
        // Timer rejects with IllegalStateException.
        if (isShowing())
            return;
        super.show();

        // new Handler() binds to the looper of the thread that first calls show, and the button is
        // changed on that thread.
        if (myHander == null)
            myHander = new MyHander(this);

        if (timer == null)
            timer = new Timer();

        // 显示6秒后出现取消按钮
        if (timerTask == null)
            timerTask = new TimerTask() {
                @Override
                public void run() {
                    myHander.sendEmptyMessage(0);
                }
            };

        // Timer runs the task on its own background thread after 6000 ms; the task only posts
        // message 0 to the handler.
        timer.schedule(timerTask, 6 * 1000);

    }

    @Override
    public void dismiss() {
        super.dismiss();
        // A cancelled Timer or TimerTask cannot be scheduled again, so both are dropped and the
        // next show creates new ones.
        if (timer != null) {
            timer.cancel();
            timer =null;
        }

        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }

        // Removing message 0 discards a reveal that was posted but not yet handled, so the button
        // cannot appear after dismissal.
        if (myHander != null)
            myHander.removeMessages(0);

        showBtnCancel(false);
    }
}
