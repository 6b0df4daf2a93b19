/*
 * Gives the settings screen click listeners for logout, clearing the cache, feedback and about.
 * Each one is built around this model.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;
import android.view.View;

import com.draroro.viewmodel.ViewModelBase;
import com.mivatia.league.api.request.BaseRequest;

public class SettingViewModel extends ViewModelBase {
    /**
     * Package-visible and not set in this class.
     */
    BaseRequest logoutRequest;

    public SettingViewModel(Context context) {
        super(context);
    }

    public View.OnClickListener getLogoutClick(){
        return new LogoutClickListener(this);
    }

    public View.OnClickListener getClearCacheClick(){
        return new ClearCacheClickListener(this);
    }

    public View.OnClickListener getFeedbackClick(){
        return new FeedbackClickListener(this);
    }

    public View.OnClickListener getAboutClick(){
        return new AboutClickListener(this);
    }
}
