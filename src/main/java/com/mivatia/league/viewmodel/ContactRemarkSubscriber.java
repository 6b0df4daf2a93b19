package com.mivatia.league.viewmodel;

import com.draroro.util.EventBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.UserListResult;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

class ContactRemarkSubscriber extends LoadingSubscriber {
    final String remark;
    final UserCircleViewModel viewModel;
    ContactRemarkSubscriber(UserCircleViewModel viewModel, BaseActivity context, String remark){
        super(context);
        this.viewModel = viewModel;
        this.remark = remark;
    }

    public void onRemarkResult(ResponseModel response){
        super.onNext(response);
        // Kept on the user too, so the header shows the new remark when it is bound again.
        viewModel.user.Remark = remark;
        UserListResult result = new UserListResult();
        // user is read when the response arrives, not when the request was sent.
        result.value = this.viewModel.user.toUserDBModel();
        // The remark is appended in parentheses, so "abc" with remark "x" becomes "abc(x)", and a
        // null remark gives "abc(null)".
        result.value.NickName += "(" + remark + ")";
        EventBus.getInstance().post(result);
    }

    @Override
    public void onNext(Object o) {
        onRemarkResult((ResponseModel) o);
    }
}
