package com.draroro.touchgallery;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;

class PhotoPageTarget extends GlideDrawableImageViewTarget {
    final PhotoPageView pageView;

    PhotoPageTarget(PhotoPageView pageView, ImageView imageView) {
        super(imageView);
        this.pageView = pageView;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // 8 is View.GONE; every ending callback hides the bar, and only onLoadStarted shows it.
        this.pageView.progressBar.setVisibility(8);
        super.onLoadCleared(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        this.pageView.progressBar.setVisibility(8);
        Log.d("onLoadFailed", "onLoadFailed");
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // 0 is View.VISIBLE; the bar stays up until the load succeeds, fails or is cleared.
        this.pageView.progressBar.setVisibility(0);
        Log.d("onLoadStarted", "onLoadStarted");
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        this.pageView.progressBar.setVisibility(8);
        // Makes the photo visible again once an image is ready.
        this.pageView.photoView.setVisibility(0);
        super.onResourceReady(resource, glideAnimation);
    }
}
