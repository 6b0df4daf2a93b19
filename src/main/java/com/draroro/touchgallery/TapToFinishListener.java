/*
 * Photo tap listener that closes the gallery activity on any tap on the image and ignores the tap
 * coordinates.
 */
package com.draroro.touchgallery;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class TapToFinishListener implements PhotoViewAttacher.OnPhotoTapListener {
    final BaseGalleryActivity activity;

    TapToFinishListener(BaseGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        this.activity.finish();
    }
}
