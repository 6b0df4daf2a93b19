/*
 * Maps the three radio buttons to pager pages 0, 1 and 2, in the order ContactFragment adds its
 * pages. Any other checked id, such as -1 when the group is cleared, leaves the page as it is.
 */
package com.mivatia.league.view.contact;

import android.widget.RadioGroup;

import com.mivatia.league.R;

class TabCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final ContactFragment fragment;

    TabCheckedChangeListener(ContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.friendRB:
                fragment.viewPager.setCurrentItem(0);
                break;
            case R.id.followRB:
                fragment.viewPager.setCurrentItem(1);
                break;
            case R.id.fansRB:
                fragment.viewPager.setCurrentItem(2);
                break;
        }
    }
}
