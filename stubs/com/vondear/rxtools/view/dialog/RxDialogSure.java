// Stand-in for RxTools' one-button dialog: working replacement built in code (logo, title, content, 确定 button).
// The 确定 button does nothing until the caller sets its click listener.
package com.vondear.rxtools.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RxDialogSure extends Dialog {
    private final ImageView ivLogo;
    private final TextView tvTitle;
    private final TextView tvContent;
    private final TextView tvSure;

    public RxDialogSure(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundColor(Color.WHITE);
        ivLogo = new ImageView(context);
        tvTitle = new TextView(context);
        tvTitle.setTextSize(18);
        tvContent = new TextView(context);
        tvContent.setPadding(0, pad, 0, pad);
        tvSure = new TextView(context);
        tvSure.setText("确定");
        tvSure.setGravity(Gravity.CENTER);
        tvSure.setPadding(pad, pad / 2, pad, pad / 2);
        root.addView(ivLogo);
        root.addView(tvTitle);
        root.addView(tvContent);
        root.addView(tvSure, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    public ImageView getIvLogo() {
        return ivLogo;
    }

    public TextView getTvSure() {
        return tvSure;
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setContent(String content) {
        tvContent.setText(content);
    }
}
