/*
 * Declares a single-callback view and an abstract presenter for paged image-element lists. The
 * view registered through addView receives each ImageBasicWo reply with its requestAction.
 */
package com.evtevio.guofang.presenter.distinguish;

import com.evtevio.guofang.model.webhttp.wo.ImageBasicWo;
import com.evtevio.guofang.presenter.AbstractBasePresenterImp;
import com.evtevio.guofang.presenter.BaseView;

public class ImageElementContract {

    public interface View{
        void responseSuccess(int requestAction, ImageBasicWo imageBasicWo);
    }

    public static abstract class Presenter extends AbstractBasePresenterImp {

        public Presenter(BaseView baseView) {
            super(baseView);
        }
        /**
         * Stores the one view that gets replies, and a later call replaces it.
         */
        public abstract void addView(View view);
        /**
         * parentCode goes unchanged to imageBasicList. pageSize and page pick the page returned to
         * View.
         */
        public abstract void postImageBasicList(int requestAction, String parentCode, Integer pageSize, Integer page);
    }

}
