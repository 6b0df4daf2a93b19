/*
 * Click handler for the footer's more link. Through the footer's GoldActivity, it asks the view
 * model to open the list of finished items.
 */
package com.mivatia.league.view.gold;

import android.view.View;

class FooterMoreClickListener implements View.OnClickListener {
    final GoldFooterView footer;

    FooterMoreClickListener(GoldFooterView footer) {
        this.footer = footer;
    }

    @Override public void onClick(View v) {
        this.footer.activity.getViewModel().openDoneActivity();
    }
}
