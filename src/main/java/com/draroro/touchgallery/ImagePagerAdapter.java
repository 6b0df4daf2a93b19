/*
 * Base pager adapter over a list of image paths. It tracks the primary page and reports each
 * change to an optional PositionListener; subclasses build the page views. Pages are their own
 * keys, and no state is saved or restored.
 */
package com.draroro.touchgallery;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    protected final List<String> paths;
    protected final Context context;
    /**
     * -1 means no page has been reported yet, so the first setPrimaryItem call fires the listener,
     * even for page 0.
     */
    protected int currentPosition = -1;
    protected PositionListener listener;

    public ImagePagerAdapter(Context context, List<String> paths) {
        this.paths = paths;
        this.context = context;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page View itself as the key.
        return view.equals(object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
    }

    @Override
    public void startUpdate(ViewGroup container) {
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null saves nothing, and restoreState ignores what it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // The pager can call this repeatedly for the same page, so the check reports each position
        // only once per change.
        if (currentPosition != position) {
            currentPosition = position;
            if (listener != null) {
                listener.onPositionSelected(currentPosition);
            }
        }
    }

    /**
     * Receives the new primary page index, which starts at 0.
     */
    public interface PositionListener {
        public void onPositionSelected(int position);
    }
}
