/*
 * Gives library code fixed names for resources the app itself defines. Each nested class mirrors
 * one R resource type, and each field copies the matching R id, so library classes can refer to
 * AppResources instead of the app package. The R fields are constants, so these values are fixed
 * when the app is compiled. A resource renamed in R must be renamed here too.
 */
package com.draroro;

import com.mivatia.league.R;

/**
 * The app resources the library names, under the library's own holder.
 */
public final class AppResources {

    public static final class anim {
        public static final int in_from_left = R.anim.in_from_left;
        public static final int in_from_right = R.anim.in_from_right;
        public static final int out_to_left = R.anim.out_to_left;
        public static final int out_to_right = R.anim.out_to_right;
        public static final int rotate_up = R.anim.rotate_up;
        public static final int rotate_down = R.anim.rotate_down;
    }

    public static final class color {
        public static final int md_grey_300 = R.color.md_grey_300;
        public static final int md_grey_900 = R.color.md_grey_900;
    }

    /**
     * The mis ids are looked up by MultiImageSelectorActivity, and galleryViewPager and
     * pageIndicator by BaseGalleryActivity.
     */
    public static final class id {
        public static final int toolbar = R.id.toolbar;
        public static final int toolbarTitle = R.id.toolbarTitle;
        public static final int recyclerView = R.id.recyclerView;
        public static final int tvRefresh = R.id.tvRefresh;
        public static final int ivArrow = R.id.ivArrow;
        public static final int ivSuccess = R.id.ivSuccess;
        public static final int progressbar = R.id.progressbar;
        public static final int galleryViewPager = R.id.galleryViewPager;
        public static final int pageIndicator = R.id.pageIndicator;
        public static final int misGrid = R.id.misGrid;
        public static final int misEmpty = R.id.misEmpty;
        public static final int misImage = R.id.misImage;
        public static final int misCheck = R.id.misCheck;
    }

    /**
     * mis_activity and mis_item_image are inflated by the image selector, and
     * touchgallery_activity by the gallery screen.
     */
    public static final class layout {
        public static final int view_more = R.layout.view_more;
        public static final int view_nomore = R.layout.view_nomore;
        public static final int view_error = R.layout.view_error;
        public static final int layout_uirecyclerview_classic_refresh_header_view = R.layout.layout_uirecyclerview_classic_refresh_header_view;
        public static final int touchgallery_activity = R.layout.touchgallery_activity;
        public static final int mis_activity = R.layout.mis_activity;
        public static final int mis_item_image = R.layout.mis_item_image;
    }

    public static final class string {
        public static final int mis_title = R.string.mis_title;
        public static final int mis_done = R.string.mis_done;
        /**
         * Formatted with the maximum count as its single argument when a pick is refused.
         */
        public static final int mis_max_count = R.string.mis_max_count;
    }
}
