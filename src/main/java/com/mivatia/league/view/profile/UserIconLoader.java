/*
 * Loads the current avatar into the user-data screen's photo view at 50 dp with the default icon
 * as placeholder; UserIconSubscriber posts it to run shortly after the new icon is saved.
 */
package com.mivatia.league.view.profile;

import com.bumptech.glide.Glide;
import com.draroro.util.KeyboardUtil;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.model.UserModel;

class UserIconLoader implements Runnable {
    private final UserModel model;
    private final UserIconSubscriber parent;

    UserIconLoader(UserIconSubscriber parent, UserModel model) {
        this.parent = parent;
        this.model = model;
    }

    @Override
    public void run() {
        //更新头像
        int imageSize = KeyboardUtil.dpToPx(50);
        Glide.with(parent.activity)
                .load(App.getInstance().resolvePicUrl(model.UserIcon))
                .dontAnimate()
                .placeholder(R.drawable.ic_profile_user_icon)
                .override(imageSize, imageSize)
                .into(parent.activity.getBinding().userPhoto);
    }
}
