package com.draroro.touchgallery;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * The gallery's pager. PhotoPagerAdapter keeps currentView on the shown photo and gives it the
 * tap and long click listeners held here.
 */
public class GalleryViewPager extends ViewPager {
    public PhotoView currentView;
    public PhotoViewAttacher.OnPhotoTapListener tapListener;
    public View.OnLongClickListener longClickListener;

    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // A zooming PhotoView can end a multi-touch gesture the pager still tracks; the pager
            // then reads a pointer index that no longer exists. The event is left to the photo.
            return false;
        }
    }
}
