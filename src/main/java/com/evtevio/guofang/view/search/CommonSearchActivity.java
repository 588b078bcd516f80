/*
 * A BaseActivity subclass whose onMyCreate hook does nothing and whose getLayoutResID returns 0.
 */
package com.evtevio.guofang.view.search;

import com.evtevio.guofang.view.BaseActivity;

/**
 * @description:     共用搜索界面
 */
public class CommonSearchActivity extends BaseActivity {
    @Override
    protected void onMyCreate() {

    }

    @Override
    protected int getLayoutResID() {
        return 0;
    }
}
