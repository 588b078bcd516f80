/*
 * Shows the one similar image picked to replace the main image and lets the user confirm it. The
 * URL arrives under INTENT_KEY_READY_REPLACE_SON_IMG_URL and is loaded into the large image view.
 * On submit, the launching Intent is returned unchanged with RESULT_OK, so the caller reads the
 * same URL back as its new main image. Leaving by back sends no OK result.
 */
package com.evtevio.guofang.view.distinguish;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseActivity;

public class ImgSimilarReplaceActivity extends BaseActivity {

    /**
     * Key used to pass the chosen URL in and, through the returned Intent, to hand it back.
     */
    public static final String INTENT_KEY_READY_REPLACE_SON_IMG_URL = "INTENT_KEY_READY_REPLACE_SON_IMG_URL";
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    private String readyReplaceSonImgUrl = "";

    public ImgSimilarReplaceActivity() {
    }

    public static void startForResult(Activity activity, String readyReplaceSonImgUrl, int requestCode) {
        Intent intent = new Intent(activity, ImgSimilarReplaceActivity.class);
        intent.putExtra(INTENT_KEY_READY_REPLACE_SON_IMG_URL, readyReplaceSonImgUrl);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onMyCreate() {
        ButterKnife.bind(this);
        showToolbar("追加和替换近似图样");
        //主图
        readyReplaceSonImgUrl = this.getIntent().getStringExtra(INTENT_KEY_READY_REPLACE_SON_IMG_URL);
        Glide.with(this).load(readyReplaceSonImgUrl).into(ivMain);
    }


    @OnClick(R.id.btn_submit)
    public void onViewClicked() {
        // Returning getIntent() rather than a new Intent keeps the URL extra for the caller.
        setResult(RESULT_OK,getIntent());
        finish();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_img_similar_replace;
    }


}
