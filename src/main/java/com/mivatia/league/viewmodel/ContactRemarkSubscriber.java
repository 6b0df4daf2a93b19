package com.mivatia.league.viewmodel;

import com.draroro.util.EventBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.UserListResult;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

class ContactRemarkSubscriber extends LoadingSubscriber {
    final String nickname;
    final UserCircleViewModel viewModel;
    ContactRemarkSubscriber(UserCircleViewModel viewModel, BaseActivity context, String nickname){
        super(context);
        this.viewModel = viewModel;
        this.nickname = nickname;
    }

    public void onRemarkResult(ResponseModel response){
        super.onNext(response);
        // Kept on the user too, so the header shows the new remark when it is bound again.
        viewModel.user.Remark = nickname;
        UserListResult result = new UserListResult();
        // user is read when the response arrives, not when the request was sent.
        result.value = this.viewModel.user.toUserDBModel();
        // The remark is appended in parentheses, so "abc" with remark "x" becomes "abc(x)", and a
        // null nickname gives "abc(null)".
        result.value.NickName += "(" + nickname + ")";
        EventBus.getInstance().post(result);
    }

    @Override
    public void onNext(Object o) {
        onRemarkResult((ResponseModel) o);
    }
}
