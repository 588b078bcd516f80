/*
 * Shows a home tab whose only action is a row that opens WebActivity; it loads no data and does no
 * view setup beyond its layout.
 */
package com.evtevio.guofang.view.home;

import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseFragment;
import com.evtevio.guofang.view.web.WebActivity;

public class HomeWebFragment extends BaseFragment {
    @BindView(R.id.ll_online_entrust)
    LinearLayout llOnlineEntrust;


    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_home_web;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }


    /**
     * Tied to the online entrust row, so a tap there opens the web screen from the hosting
     * activity.
     */
    @OnClick(R.id.ll_online_entrust)
    public void onViewClicked() {
        WebActivity.start(getActivity());
    }
}
