/*
 * Base for fragments shown in a ViewPager that turns setUserVisibleHint calls into two hooks:
 * onFragmentFirstVisible, run once until the flags are reset, and onFragmentVisibleChange, run on
 * showing and hiding. initVariable resets the flags and rootView in onCreate and onDestroy.
 * setUserVisibleHint ignores hints while rootView is null, so onViewCreated fires the hooks for a
 * fragment that is already visible when its view is built. It also binds ButterKnife and offers
 * lazy loading and toast dialogs.
 */
package com.evtevio.guofang.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.evtevio.guofang.viewcommon.dialog.ToastDialog;
import com.evtevio.mylibrary.LoadingDialog;

public abstract class BaseViewpagerFragment extends Fragment {
    /*标志位，标志布局是否复用*/
    private boolean isReuseView;
    /*标志位，标志是否是第一次加载*/
    private boolean isFirstVisible;
    /*标志位，标志当前视图是否真正的可见*/
    private boolean isFragmentVisible;
    protected abstract int getLayoutResID();
    private View rootView;
    /**
     * Result of ButterKnife.bind, released in onDestroyView.
     */
    Unbinder unbinder;

    private LoadingDialog loadingDialog;
    private ToastDialog toastDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets isFirstVisible so the first-visible hook can run for this instance.
        initVariable();
    }
    protected void reuseView(boolean isReuseView){
        // Read only in onViewCreated, where it picks which view is passed to super.
        this.isReuseView = isReuseView;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResID(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Covers a page that is already visible when its view is built, such as the first
        // ViewPager page, whose earlier visible hint was ignored because rootView was still null;
        // it runs the first-visible hook and then onFragmentVisibleChange(true).
        if(!isFragmentVisible){
            rootView = view;
            if(getUserVisibleHint()){
                if(isFirstVisible){
                    onFragmentFirstVisible();
                    isFirstVisible = false;
                }
                onFragmentVisibleChange(true);
                isFragmentVisible = true;
            }
        }
        // With isReuseView true, the initVariable default, super receives rootView, which here is
        // the view from onCreateView.
        super.onViewCreated(isReuseView?rootView:view, savedInstanceState);
    }

    @Override
    public void onDestroyView(){
        super.onDestroyView();
        unbinder.unbind();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears rootView as well, so later hints on this instance are ignored until a new view is
        // created.
        initVariable();
    }


    protected void onFragmentFirstVisible() {
    }

    protected void onFragmentVisibleChange(boolean visible) {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Hints before a view exists are ignored; onViewCreated handles that case.
        if(rootView ==null){
            return;
        }
        // The first-visible hook runs before the visible(true) callback, and only once until
        // initVariable runs again.
        if(isFirstVisible && isVisibleToUser){
            onFragmentFirstVisible();
            isFirstVisible = false;
        }
        if(isVisibleToUser){
            // Runs on every visible hint, even if the fragment was already marked visible.
            onFragmentVisibleChange(true);
            isFragmentVisible = true;
            return;
        }
        // The hidden callback fires only after a visible state, so a fragment that was never shown
        // is not told it is hidden.
        if(isFragmentVisible){
            isFragmentVisible = false;
            onFragmentVisibleChange(false);
        }
    }

    private void initVariable() {
        isFirstVisible = true;
        isFragmentVisible = false;
        rootView = null;
        // Reuse is on by default, so onViewCreated passes rootView to super.
        isReuseView = true;
    }

    /**
     * 当前视图是否真正可见
     * @return
     */
    protected boolean isFragmentVisible(){
        return this.isFragmentVisible;
    }

    public View getRootView() {
        // Returns null before onCreateView and after onDestroy, since initVariable clears it.
        return rootView;
    }

    protected void showLoadingDialog(){
        if(loadingDialog==null){
            loadingDialog = new LoadingDialog(this.getActivity());
        }
        loadingDialog.show();
    }
    protected void showLoadingDialog(String content){
        if(loadingDialog==null){
            loadingDialog = new LoadingDialog(this.getActivity());
        }
        loadingDialog.setContent(content);
        loadingDialog.show();
    }
    protected void closeLoadingDialog(){
        if(loadingDialog!=null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }
    protected void showToastDialog(String content){
        if(toastDialog==null){
            toastDialog = new ToastDialog(this.getActivity());
        }
        toastDialog.setTvContent(content);
        toastDialog.show();
    }
    protected void closeToastDialog(){
        if(toastDialog!=null && toastDialog.isShowing()){
            toastDialog.dismiss();
        }

    }

}
