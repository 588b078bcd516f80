/*
 * Shows the software licence agreement screen: start() launches it from any activity, and
 * onMyCreate binds tvDetailed and sets the toolbar title.
 */
package com.evtevio.guofang.view.Login;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseActivity;

/**
 * 描述: 软件协议
 */
public class TermsOfServiceActivity extends BaseActivity {
    @BindView(R.id.tv_detailed)
    TextView tvDetailed;

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, TermsOfServiceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onMyCreate() {
        // Binding must run before anything reads tvDetailed, which is null until then.
        ButterKnife.bind(this);
        showToolbar("软件许可协议");
    }

    @Override
    protected int getLayoutResID() {
        // Layout id that BaseActivity receives through this override.
        return R.layout.activity_terms_of_service;
    }
}
