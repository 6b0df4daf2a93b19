/*
 * Binds an InviteFriendViewModel to its layout, starts its loadData, and then sizes the window to
 * match the parent in both width and height.
 */
package com.mivatia.league.profile.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.draroro.view.base.BindingActivity;
import com.mivatia.league.R;
import com.mivatia.league.databinding.ActivityInvitefriendBinding;
import com.mivatia.league.profile.viewmodel.InviteFriendViewModel;

public class InviteFriendActivity extends BindingActivity<InviteFriendViewModel, ActivityInvitefriendBinding> {


    @Override
    public void initView() {

        // The binding is made first here and the view model is attached to it right after, before
        // loadData runs.
        setBinding(DataBindingUtil.setContentView(this, R.layout.activity_invitefriend));
        setViewModel(new InviteFriendViewModel(this));
        getBinding().setViewModel(getViewModel());
        initToolbar();
        getViewModel().loadData();
        //以下主要设置宽高
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Starts the screen with no extras.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity,InviteFriendActivity.class);
        activity.startActivity(intent);
    }
}
