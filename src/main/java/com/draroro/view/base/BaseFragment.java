/*
 * Base fragment with a typed lookup of views inside a given parent view.
 */
package com.draroro.view.base;

import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * fragment基类
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Returns null when no child has this id. A wrong T fails only where the result is assigned.
     */
    public <T extends View> T findChildView(View parentView, @IdRes int id) {
        return parentView.findViewById(id);
    }
}
