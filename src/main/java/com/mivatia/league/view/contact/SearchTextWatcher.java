/*
 * Watches the contact search box. After each edit it stores the query in the view model's
 * searchName, then either loads results or clears the list.
 */
package com.mivatia.league.view.contact;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

class SearchTextWatcher implements TextWatcher {
    final ContactSearchActivity activity;

    SearchTextWatcher(ContactSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s != null) {
            // searchName is updated even when the query is empty, so after each edit it matches
            // the box text. A non-empty edit starts one load per change.
            activity.getViewModel().searchName = s.toString();
            // An empty query does not load. Instead the adapter is cleared and the empty view is
            // hidden.
            if (TextUtils.isEmpty(s.toString())) {
                activity.adapter.clear();
                activity.emptyView.setVisibility(View.GONE);
            } else {
                activity.getViewModel().loadData();
            }
        }
    }
}
