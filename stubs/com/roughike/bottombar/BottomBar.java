// Stand-in for BottomBar 1.x (com.roughike:bottom-bar, not served by any registry):
// com.roughike.bottombar.BottomBar. attach() puts a row of tabs under the activity's content; each
// tab shows its fragment in the given container (added once, then shown/hidden).
package com.roughike.bottombar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class BottomBar extends LinearLayout {
    private static final String STATE_CURRENT_TAB = "STATE_CURRENT_SELECTED_TAB";
    private static final String TAG_PREFIX = "bottom_bar_tab_";
    private static final int INACTIVE_COLOR = 0xFF757575;

    private final LinearLayout tabBar;
    private FrameLayout[] tabs = new FrameLayout[0];
    private BottomBarFragment[] items;
    private FragmentManager fragmentManager;
    private int containerId;
    private int itemLayout;
    private int activeColor = Color.BLACK;
    private int currentTab;

    private BottomBar(Context context) {
        super(context);
        setOrientation(VERTICAL);
        tabBar = new LinearLayout(context);
        tabBar.setBackgroundColor(Color.WHITE);
    }

    /**
     * Moves the activity's content into a new bar layout, above the tabs; call after setContentView.
     */
    public static BottomBar attach(Activity activity, Bundle savedInstanceState) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        View oldContent = content.getChildAt(0);
        content.removeView(oldContent);
        BottomBar bar = new BottomBar(activity);
        bar.addView(oldContent, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        bar.addView(bar.tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        content.addView(bar);
        if (savedInstanceState != null) bar.currentTab = savedInstanceState.getInt(STATE_CURRENT_TAB);
        return bar;
    }

    public void setActiveTabColor(int color) {
        activeColor = color;
        updateTabColors();
    }

    /** Stands for the fork's mode switch; this bar has only one mode. */
    public void a() {
    }

    public void setBottomItemayoutResource(int layoutResource) {
        itemLayout = layoutResource;
    }

    public void setFragmentItems(FragmentManager fragmentManager, int containerId, BottomBarFragment... items) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.items = items;
        tabBar.removeAllViews();
        tabs = new FrameLayout[items.length];
        for (int i = 0; i < items.length; i++) {
            tabs[i] = new FrameLayout(getContext());
            View item = itemLayout != 0
                    ? LayoutInflater.from(getContext()).inflate(itemLayout, tabs[i], false) : plainItem();
            find(item, ImageView.class).setImageResource(items[i].iconResource);
            find(item, TextView.class).setText(items[i].title);
            tabs[i].addView(item);
            tabs[i].setOnClickListener(new TabClickListener(i));
            tabBar.addView(tabs[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        selectTabAtPosition(currentTab, false);
    }

    /**
     * This stub ignores the animate flag, and the colours and fragments change at once, unlike
     * BottomBar, which animates the tab change when it is true.
     */
    public void selectTabAtPosition(int position, boolean animate) {
        currentTab = position;
        updateTabColors();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < items.length; i++) {
            Fragment fragment = fragmentManager.findFragmentByTag(TAG_PREFIX + i);
            if (i == position && fragment == null) {
                transaction.add(containerId, items[i].fragment, TAG_PREFIX + i);
            } else if (i == position) {
                transaction.show(fragment);
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Run at once, so a second selection right after this one finds the fragments it added.
        transaction.commitNowAllowingStateLoss();
    }

    public BottomBarBadge makeBadgeForTabAt(int position, int color, int count) {
        BottomBarBadge badge = new BottomBarBadge(getContext(), color, count);
        tabs[position].addView(badge, new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        badge.setTranslationX(getResources().getDisplayMetrics().density * 14);
        return badge;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_TAB, currentTab);
    }

    private void updateTabColors() {
        for (int i = 0; i < tabs.length; i++) {
            find(tabs[i], TextView.class).setTextColor(i == currentTab ? activeColor : INACTIVE_COLOR);
            find(tabs[i], ImageView.class).setColorFilter(i == currentTab ? activeColor : INACTIVE_COLOR);
        }
    }

    /** A tab without an item layout: icon over title. */
    private View plainItem() {
        LinearLayout item = new LinearLayout(getContext());
        item.setOrientation(VERTICAL);
        item.setGravity(Gravity.CENTER);
        item.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = (int) (getResources().getDisplayMetrics().density * 6);
        item.setPadding(0, padding, 0, padding);
        item.addView(new ImageView(getContext()), new LayoutParams(padding * 4, padding * 4));
        TextView title = new TextView(getContext());
        title.setTextSize(12);
        item.addView(title);
        return item;
    }

    /** The first view of the given type in the tree, depth first. */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private class TabClickListener implements OnClickListener {
        private final int position;

        TabClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            selectTabAtPosition(position, true);
        }
    }
}
