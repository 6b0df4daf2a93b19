/*
 * One gallery page: a full-size zoomable PhotoView with a stretched progress bar centred
 * vertically above it, both built in code. setUrl starts a Glide load into the PhotoView through
 * PhotoPageTarget, which drives the bar. The pager adapter creates one page per path and reads the
 * PhotoView through getImageView.
 */
package com.draroro.touchgallery;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.draroro.AppResources;

import uk.co.senab.photoview.PhotoView;

public class PhotoPageView extends RelativeLayout {

    protected Context context;
    protected PhotoView photoView;
    protected ProgressBar progressBar;

    public PhotoPageView(Context context) {
        super(context);
        this.context = context;
        // Must run before setUrl, since the target and the listener use photoView and progressBar.
        initViews();
    }

    protected void initViews() {
        photoView = new PhotoView(context);
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT
        );

        photoView.setLayoutParams(layoutParams);
        // Added first, so the progress bar added later draws on top of it.
        addView(photoView);

        progressBar = new ProgressBar(context);

        LayoutParams progressParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        progressParams.addRule(CENTER_VERTICAL);
        // These margins are raw pixels, not density-scaled units.
        progressParams.setMargins(30, 0, 30, 0);
        progressBar.setLayoutParams(progressParams);

        progressBar.setIndeterminate(false);
        // Hidden until PhotoPageTarget.onLoadStarted shows it.
        progressBar.setVisibility(GONE);

        addView(progressBar);
    }

    public PhotoView getImageView() {
        return photoView;
    }

    public void setUrl(String url) {
        // For a null or empty URL no load starts, so the page stays blank and the bar stays
        // hidden.
        if (!TextUtils.isEmpty(url)) {
            // The same color resource serves as both the error drawable and the placeholder.
            Glide.with(context)
                    .load(url)
                    .error(ContextCompat.getDrawable(getContext(), AppResources.color.md_grey_900))
                    .placeholder(ContextCompat.getDrawable(getContext(), AppResources.color.md_grey_900))
                    .listener(new PhotoLoadListener(this))
                    .into(new PhotoPageTarget(this, photoView));
        }
    }
}
