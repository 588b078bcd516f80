/*
 * Shows a title and a text passed in by the caller, under a fixed toolbar title, and closes when
 * the cancel button is pressed; start packs both strings into the intent and onMyCreate reads them
 * back after binding the views.
 */
package com.evtevio.guofang.view.my;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseActivity;

public class MyUpdateLogActivity extends BaseActivity {

    private static String INTENT_KEY_TITLE = "INTENT_KEY_TITLE";
    private static String INTENT_KEY_CONTENT = "INTENT_KEY_CONTENT";
    @BindView(R.id.tv_notify_title)
    TextView tvNotifyTitle;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.btn_cancel)
    Button btnCancel;

    /**
     * The keys written here are the ones onMyCreate reads; an extra left out reads back as null.
     */
    public static void start(Activity activity, String title, String content) {

        Intent intent = new Intent(activity, MyUpdateLogActivity.class);
        intent.putExtra(INTENT_KEY_TITLE, title);
        intent.putExtra(INTENT_KEY_CONTENT, content);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_my_notify;
    }

    @Override
    protected void onMyCreate() {
        // Binding comes first because the setters below write straight into the bound text views.
        ButterKnife.bind(this);
        showToolbar("版本更新日志", true);

        String title = getIntent().getStringExtra(INTENT_KEY_TITLE);
        String content = getIntent().getStringExtra(INTENT_KEY_CONTENT);

        setTvNotifyTitle(title);
        setTvNotify(content);
    }


    @OnClick(R.id.btn_cancel)
    public void onClick(View v) {
        switch (v.getId()) {
            // finish closes this screen; nothing is returned to the caller.
            case R.id.btn_cancel:
                finish();
                break;
        }
    }

    public void setTvNotifyTitle(String content) {
        tvNotifyTitle.setText(content);
    }

    public void setTvNotify(String content) {
        tvNotify.setText(content);
    }
}
