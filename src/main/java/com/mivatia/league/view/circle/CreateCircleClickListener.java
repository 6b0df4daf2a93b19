/*
 * Opens the circle creation screen from the circle tabs toolbar, using the owning fragment's
 * activity as the starting context.
 */
package com.mivatia.league.view.circle;

import android.view.View;

class CreateCircleClickListener implements View.OnClickListener {
    final CircleTabsFragment owner;

    CreateCircleClickListener(CircleTabsFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        CircleCreateActivity.start(this.owner.getActivity());
    }
}
