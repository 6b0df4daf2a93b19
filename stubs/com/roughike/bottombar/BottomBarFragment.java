// Stand-in for BottomBar 1.x (com.roughike:bottom-bar, not served by any registry):
// com.roughike.bottombar.BottomBarFragment, one tab's fragment, icon and title.
package com.roughike.bottombar;

import android.support.v4.app.Fragment;

public class BottomBarFragment {
    final Fragment fragment;
    final int iconResource;
    final String title;

    public BottomBarFragment(Fragment fragment, int iconResource, String title) {
        this.fragment = fragment;
        this.iconResource = iconResource;
        this.title = title;
    }
}
