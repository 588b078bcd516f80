/*
 * Adapts Glide to the picture picker's ImageEngine interface. One shared instance serves plain
 * loads, folder covers, grid thumbnails and the preview. The preview decides after decoding
 * whether the picture goes to the normal view or the long-image view.
 */
package com.evtevio.guofang.view.distinguish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Loads the picture picker's images with Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    /**
     * The first call creates the instance and later calls return the same one; the private
     * constructor makes this the only way to get an instance.
     */
    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            instance = new GlideEngine();
        }
        return instance;
    }

    private GlideEngine() {
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Preview: a long image (more than three times as high as wide) goes to the picker's long
     * image view, any other to the plain image view.
     */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView, final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        // Loads the image as a Bitmap into a custom target so its size can be checked before a
        // view is chosen; the callback gets show-loading on start and hide-loading on either
        // failure or success.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                if (callback != null) callback.onShowLoading();
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (callback != null) callback.onHideLoading();
            }

            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (callback != null) callback.onHideLoading();
                // An image is long when its height is more than three times its width: 300x1000
                // counts (1000 > 900), but 300x900 does not. Without a long-image view, every
                // picture uses the plain view.
                boolean isLongImage = longImageView != null && resource.getHeight() > resource.getWidth() * 3;
                // The view that is not used is hidden, so only the view holding this picture stays
                // visible.
                imageView.setVisibility(isLongImage ? View.GONE : View.VISIBLE);
                if (longImageView != null) {
                    longImageView.setVisibility(isLongImage ? View.VISIBLE : View.GONE);
                }
                if (isLongImage) {
                    longImageView.setImage(ImageSource.cachedBitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded at 180x180 and grid cells at 200x200, both center-cropped to
        // fill the square.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
