/*
 * Network-failure warning that shows itself once enough polling time has passed. setTime fixes a
 * threshold and a step size. Each nextTime call adds one step and shows the dialog when the total
 * reaches the threshold. The wait button dismisses and restarts the count toward a fixed
 * threshold, while re-login dismisses and calls RxActivityUtils.finishAllActivity. isShowing stops
 * nextTime from counting while the dialog is up.
 */
package com.evtevio.guofang.viewcommon.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.vondear.rxtools.RxActivityUtils;

public class TimeoutToastDialog extends ToastDialog {
    private long passTime = 0;
    private long period = 0;
    private long showTime = 0;
    private boolean isShowing = false;

    public TimeoutToastDialog(Context context) {
        super(context);
        // Back press cannot close it, so one of the two buttons must be used.
        setCancelable(false);
        tvTitle.setText("重要提示");
        tvContent.setText("网络连接失败，请检查网络并重新登陆《商标识别手》");
        onCancelClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                isShowing = false;
                dismiss();
                RxActivityUtils.finishAllActivity();
            }
        };
        onSureClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                isShowing = false;
                dismiss();
                //等待5分钟
                showTime = (5 * 60 * 1000);
                passTime = 0;
            }
        };
        tvCancel.setText("重新登陆");
        tvSure.setText("等待自动连接");
        tvCancel.setVisibility(View.VISIBLE);
        tvLine.setVisibility(View.VISIBLE);
    }

    public void setTime(long time, long period) {
        passTime = 0;
        this.period = period;
        // The threshold is 1.5 times the given time. For example, time 10000 with period 1000
        // gives 15000, so the 15th nextTime call reaches it and shows the dialog.
        this.showTime = (long) (time * 1.5);
    }

    public void nextTime() {
        // Does nothing until setTime has given a nonzero period, and does nothing while the dialog
        // is up, so elapsed time does not grow during display.
        if (period == 0 || showTime < 0 || isShowing) return;
        passTime += period;
        if (passTime >= showTime) {
            isShowing = true;
            show();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Clears the flag on every dismiss path, including the button handlers, so nextTime
        // resumes counting after any close.
        isShowing = false;
    }
}
