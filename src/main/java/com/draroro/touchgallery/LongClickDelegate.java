/*
 * Forwards long clicks to the activity's longClickListener. The field is read at click time, so
 * later assignments take effect; with no listener, the click is reported as not consumed.
 */
package com.draroro.touchgallery;

import android.view.View;

class LongClickDelegate implements View.OnLongClickListener {
    final BaseGalleryActivity activity;

    LongClickDelegate(BaseGalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View v) {
        return this.activity.longClickListener != null?this.activity.longClickListener.onLongClick(v):false;
    }
}
