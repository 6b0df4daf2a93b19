package com.draroro.touchgallery;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.draroro.AppResources;
import com.draroro.view.base.BaseActivity;

import java.util.ArrayList;

/**
 * A full-screen pager of photos. Extras: "picPaths" (the image URLs or paths), "currentIndex"
 * (the page shown first) and "isShowNum" (show the page number). A tap on a photo closes the
 * screen; a long click goes to the listener set with setOnLongClickListener.
 */
public abstract class BaseGalleryActivity extends BaseActivity {
    protected GalleryViewPager viewPager;
    protected TextView pageIndicator;
    protected View.OnLongClickListener longClickListener;

    public abstract void loadImages(ArrayList<String> images);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.touchgallery_activity);
        viewPager = findView(AppResources.id.galleryViewPager);
        pageIndicator = findView(AppResources.id.pageIndicator);

        int currentIndex = getIntent().getIntExtra("currentIndex", 0);
        pageIndicator.setVisibility(getIntent().getBooleanExtra("isShowNum", false) ? View.VISIBLE : View.GONE);
        pageIndicator.setText(String.valueOf(currentIndex + 1));

        viewPager.tapListener = new TapToFinishListener(this);
        viewPager.longClickListener = new LongClickDelegate(this);
        viewPager.addOnPageChangeListener(new PageIndicatorListener(this));
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        loadImages(getIntent().getStringArrayListExtra("picPaths"));
        viewPager.setCurrentItem(currentIndex);
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }
}
