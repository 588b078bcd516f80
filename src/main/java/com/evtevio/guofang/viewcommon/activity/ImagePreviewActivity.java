/*
 * Shows one image by path or URL in a zoomable screen. start() packs the value into the intent
 * under INTENT_KEY_IMAGE_URL, and onMyCreate() reads it back and has Glide load it into the
 * layout's PinchImageView.
 */
package com.evtevio.guofang.viewcommon.activity;

import android.content.Context;
import android.content.Intent;

import com.bumptech.glide.Glide;
import com.evtevio.guofang.R;
import com.evtevio.guofang.view.BaseActivity;

/**
 * Shows one image, by path or URL, full screen in a zoomable view.
 */
public class ImagePreviewActivity extends BaseActivity {
    private static final String INTENT_KEY_IMAGE_URL = "INTENT_KEY_IMAGE_URL";

    public static void start(Context context, String imageUrl) {
        Intent intent = new Intent(context, ImagePreviewActivity.class);
        intent.putExtra(INTENT_KEY_IMAGE_URL, imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_image_preview;
    }

    @Override
    protected void onMyCreate() {
        showToolbar("查看图片");
        PinchImageView piv = findViewById(R.id.piv);
        // The Glide request is tied to this activity, and the drawable it delivers goes through
        // PinchImageView.setImageDrawable, which refits the image to the view.
        Glide.with(this).load(getIntent().getStringExtra(INTENT_KEY_IMAGE_URL)).into(piv);
    }
}
