package com.draroro.touchgallery;

import android.annotation.SuppressLint;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static float minScale = 0.85f;
    private static float minAlpha = 0.5f;

    @SuppressLint("NewApi")
    @Override
    public void transformPage(View page, float position) {
        final int pageWidth  = page.getWidth();
        final int pageHeight = page.getHeight();

        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(0);

        } else if (position <= 1) { // [-1,1]

            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(minScale, 1 - Math.abs(position));

            // Scale bottoms out at |position| 0.15; position 0.1 gives 0.9, so a 1000-wide page
            // gets a horizontal margin of 50.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float horzMargin = pageWidth * (1 - scaleFactor) / 2;

            // Shift horizontally to offset the shrink
            if (position < 0) {
                // The shift pulls the shrunken page back toward the centre, on the side it sits.
                page.setTranslationX(horzMargin - vertMargin / 2);
            } else {
                page.setTranslationX(-horzMargin + vertMargin / 2);
            }

            // Scale the page down (between minScale and 1)
            page.setScaleX(scaleFactor);
            // Alpha maps scale linearly: scale 0.85 gives 0.5, 0.925 gives 0.75, 1 gives 1.
            page.setScaleY(scaleFactor);

            // Fade the page relative to its size.
            page.setAlpha(minAlpha + ((scaleFactor - minScale) / (1 - minScale)) * (1 - minAlpha));
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
        }
    }
}
