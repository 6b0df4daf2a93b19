/*
 * Routes a discover row's tap by its TypeName: the three known types open the app's own screens,
 * and any other row opens a web page from its Name and Url.
 */
package com.mivatia.league.view.discover;

import android.view.View;

import com.mivatia.league.model.DiscoverModel;

class DiscoverClickListener implements View.OnClickListener {

    final DiscoverFragment fragment;
    final DiscoverModel model;

    DiscoverClickListener(DiscoverFragment fragment, DiscoverModel model) {
        this.fragment = fragment;
        this.model = model;
    }

    @Override
    public void onClick(View v) {
        // Calling equals on the constant means a null TypeName falls through to openWeb.
        if (DiscoverFragment.TYPE_SCARE.equals(model.TypeName)) {
            fragment.getViewModel().openScare();
        } else if (DiscoverFragment.TYPE_GOLD.equals(model.TypeName)) {
            fragment.getViewModel().openGold();
        } else if (DiscoverFragment.TYPE_DIVIDEND.equals(model.TypeName)) {
            fragment.getViewModel().openDividend();
        } else {
            fragment.getViewModel().openWeb(model.Name, model.Url);
        }
    }
}
