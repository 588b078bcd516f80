/*
 * Shows a static contact page: it binds views, sets the toolbar title and supplies its layout,
 * making no requests.
 */
package com.evtevio.guofang.view.my;

import butterknife.ButterKnife;

import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseActivity;

public class MyContactUsActivity extends BaseActivity {
    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("联系我们", true);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_contact_us;
    }
}
