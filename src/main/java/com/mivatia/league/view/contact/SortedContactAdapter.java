package com.mivatia.league.view.contact;

import android.content.Context;

import com.mivatia.league.model.UserDbModel;
import com.mivatia.league.model.UserPhoneContactDbModel;

public abstract class SortedContactAdapter extends com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter {
    public SortedContactAdapter(Context context) {
        super(context);
    }

    /**
     * Returns the adapter position (header rows counted) of the first item whose sort letter equals
     * section, or -1 when none does. Items of any other type are skipped.
     */
    public int getPositionForSection(String section) {
        for (int i = 0; i < getCount(); i++) {
            Object object = getItem(i);
            if (object instanceof UserDbModel) {
                String sortStr = ((UserDbModel) object).sortLetters;
                // A "|" sort key is compared as "#", so the "#" section finds those contacts.
                if ("|".equals(sortStr)) {
                    sortStr = "#";
                }

                if (section.equals(sortStr)) {
                    return i + getHeaderCount();
                }
            } else if (object instanceof UserPhoneContactDbModel) {
                String sortStr = ((UserPhoneContactDbModel) object).sortLetters;
                if ("|".equals(sortStr)) {
                    sortStr = "#";
                }

                if (section.equals(sortStr)) {
                    return i + getHeaderCount();
                }
            }
        }

        return -1;
    }
}
