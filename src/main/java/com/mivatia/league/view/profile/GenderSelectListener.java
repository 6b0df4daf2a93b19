/*
 * Turns the chosen dialog index into a sex code, stores it in the cached user info, and asks the
 * activity to send it to the server.
 */
package com.mivatia.league.view.profile;

import android.content.DialogInterface;

import com.mivatia.league.App;
import com.mivatia.league.model.UserModel;

class GenderSelectListener implements DialogInterface.OnClickListener {

    private final GenderClickListener parent;

    GenderSelectListener(GenderClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserModel info = App.getInstance().getUserInfo();
        // Index 0 (man) becomes 1 and index 1 (woman) becomes 2, matching how UserDataActivity
        // maps Sex 1 and 2 to labels.
        info.Sex = which + 1;
        App.getInstance().saveUserInfo(info);
        parent.activity.updateSex(which + 1);
    }
}
