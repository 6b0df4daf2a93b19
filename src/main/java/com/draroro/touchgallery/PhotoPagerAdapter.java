/*
 * Concrete gallery adapter in which each page is a PhotoPageView loading its path. When a page
 * becomes primary, its PhotoView is stored in the GalleryViewPager's currentView and the pager's
 * tap and long-click listeners are attached. A destroyed page is removed and its view tree
 * stripped of drawables. The container must be a GalleryViewPager, or setPrimaryItem throws
 * ClassCastException.
 */
package com.draroro.touchgallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends ImagePagerAdapter {
    public PhotoPagerAdapter(Context context, List<String> paths) {
        super(context, paths);
    }

    /**
     * Walks the tree depth-first. WebViews are blanked and stopped, nested groups are recursed
     * with recycling on, ImageViews lose their image and background, and other views lose only
     * their background. Finally the group's own background is cleared.
     */
    private void recycleViews(ViewGroup groupView, boolean shouldRecycle) {
        for (int i = 0; i < groupView.getChildCount(); i++) {

            View v = groupView.getChildAt(i);
            if (v instanceof WebView) {
                WebView webView = (WebView) v;
                webView.loadUrl("about:blank");
                webView.stopLoading();
                continue;
            }

            if (v instanceof ViewGroup) {
                recycleViews((ViewGroup)v, true);
                continue;
            }

            if (v instanceof ImageView) {
                ImageView iv = (ImageView) v;
                Drawable drawable = iv.getDrawable();
                if (drawable instanceof BitmapDrawable) {
                    Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                    // Null or already recycled bitmaps are skipped, so a bitmap is recycled at
                    // most once here.
                    if(shouldRecycle && bitmap != null && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }

                }
                // Clearing the image after recycling keeps the view from drawing the recycled
                // bitmap.
                iv.setImageBitmap(null);
                iv.setBackgroundDrawable(null);

                continue;
            }



            v.setBackgroundDrawable(null);

        }

        groupView.setBackgroundDrawable(null);
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);

        if (object instanceof ViewGroup) {
            container.removeView((View) object);
            // Stripping happens after removal, so the emptied page is no longer on screen.
            recycleViews((ViewGroup) object, true);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoPageView photoPageView = new PhotoPageView(context);
        // The pager asks only for positions 0 to getCount() - 1, which paths.get accepts.
        photoPageView.setUrl(paths.get(position));
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        photoPageView.setLayoutParams(layoutParams);
        // Index 0 puts the new page first in the container's child order.
        container.addView(photoPageView, 0);
        return photoPageView;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The object is the PhotoPageView that instantiateItem returned for this position.
        PhotoView photoView = ((PhotoPageView) object).getImageView();
        ((GalleryViewPager) container).currentView = photoView;
        // Both listeners are attached only when tapListener is set. They are reapplied each time a
        // page becomes primary, so the current page gets the listeners in place at that moment.
        if (((GalleryViewPager) container).tapListener != null) {
            photoView.setOnPhotoTapListener(((GalleryViewPager) container).tapListener);
            photoView.setOnLongClickListener(((GalleryViewPager) container).longClickListener);
        }
    }
}
