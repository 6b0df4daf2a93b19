/*
 * Updates the activity's page indicator when a page is selected. It shows a one-based number, so
 * position 2 reads "3".
 */
package com.draroro.touchgallery;

import android.support.v4.view.ViewPager;

class PageIndicatorListener extends ViewPager.SimpleOnPageChangeListener {
    final BaseGalleryActivity owner;

    PageIndicatorListener(BaseGalleryActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        this.owner.pageIndicator.setText(String.valueOf(position + 1));
    }
}
