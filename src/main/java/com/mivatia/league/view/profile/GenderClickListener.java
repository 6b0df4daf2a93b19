/*
 * Opens a single-choice dialog for gender with man and then woman as choices, preselects the
 * gender label's current text, and passes a GenderSelectListener that acts on the pick.
 */
package com.mivatia.league.view.profile;

import android.view.View;

import com.draroro.util.DialogUtil;
import com.mivatia.league.R;

/**
 * 性别编辑
 */
class GenderClickListener implements View.OnClickListener {

    /**
     * Package-visible so GenderSelectListener can reach the activity through its parent listener.
     */
    final UserDataActivity activity;

    GenderClickListener(UserDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showSingleChoiceDialog(activity
                , activity.getString(R.string.dialog_title_setGender)
                , new String[]{activity.getString(R.string.gender_man)
                        , activity.getString(R.string.gender_woman)}
                , activity.getBinding().gender.getText().toString()
                , activity.getBinding().gender
                , new GenderSelectListener(this));
    }
}
