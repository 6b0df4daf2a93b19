/*
 * Applies the result of a follow request. After the loading base class handles the response, its
 * message is shown. The returned user's MyFocus is copied onto the shown user and the list is
 * redrawn. The user is then posted on the event bus as a UserResult.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.draroro.util.EventBus;
import com.mivatia.league.event.UserResult;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.util.LoadingSubscriber;

class FollowUserSubscriber extends LoadingSubscriber {
    final UserCircleViewModel viewModel;
    FollowUserSubscriber(UserCircleViewModel viewModel, BaseActivity context){
        super(context);
        this.viewModel = viewModel;
    }

    public void onFollowResult(ResponseModel response) {
        super.onNext(response);
        ((BaseActivity) viewModel.context).showToast(response.message);
        UserModel user = (UserModel) response.object;
        viewModel.user.MyFocus = user.MyFocus;
        viewModel.adapter.notifyDataSetChanged();

        UserResult result = new UserResult();
        result.value = user.toUserDBModel();
        // UserCircleViewModel also listens for UserResult, so its UserFocusSubscriber applies the
        // same MyFocus a second time.
        EventBus.getInstance().post(result);
    }

    @Override
    public void onNext(Object o) {
        onFollowResult((ResponseModel) o);
    }
}
