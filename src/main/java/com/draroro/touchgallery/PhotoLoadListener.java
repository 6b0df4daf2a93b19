/*
 * Glide request listener for a photo page. It casts the raw callback arguments to typed ones and
 * delegates to two handlers. Both handlers return false, so Glide continues its default handling
 * and the target still receives the result or the error.
 */
package com.draroro.touchgallery;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class PhotoLoadListener implements RequestListener {
    final PhotoPageView pageView;

    PhotoLoadListener(PhotoPageView pageView) {
        this.pageView = pageView;
    }

    /**
     * Returning false lets the target's onLoadFailed run and show the error drawable.
     */
    public boolean handleException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
        return false;
    }

    public boolean handleResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
        // The model is cast to String because setUrl loads by URL string; any other model type
        // would throw ClassCastException here.
        return this.handleException(e, (String)model, target, isFirstResource);
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
        return this.handleResourceReady((GlideDrawable)resource, (String)model, target, isFromMemoryCache, isFirstResource);
    }
}
