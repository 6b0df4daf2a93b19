/*
 * Glide target for one gallery page that keeps the page's progress bar in step with the load, then
 * passes each event to the ImageView target for drawable handling. Shows the bar on start and
 * hides it on failure, clear or success.
 */
package com.draroro.touchgallery;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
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
        // Every ending callback hides the bar, and only onLoadStarted shows it.
        this.pageView.progressBar.setVisibility(View.GONE);
        // The super call puts the placeholder on the image view after the bar is hidden.
        super.onLoadCleared(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        this.pageView.progressBar.setVisibility(View.GONE);
        Log.d("onLoadFailed", "onLoadFailed");
        // The super call shows the error drawable set in setUrl.
        super.onLoadFailed(e, errorDrawable);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // The bar stays up until the load succeeds, fails or is cleared.
        this.pageView.progressBar.setVisibility(View.VISIBLE);
        // Tag and message are the same string; these logs are debug output only.
        Log.d("onLoadStarted", "onLoadStarted");
        super.onLoadStarted(placeholder);
    }

    @Override
    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
        this.pageView.progressBar.setVisibility(View.GONE);
        // Success is the only callback that makes the photo view visible.
        this.pageView.photoView.setVisibility(View.VISIBLE);
        super.onResourceReady(resource, glideAnimation);
    }
}
