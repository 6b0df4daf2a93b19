/*
 * Completes a removal started by ContactListViewModel.removeFriend. After LoadingSubscriber's
 * onNext, the contact is dropped from contacts and the list redrawn, but only when type is 1 and
 * indexOf finds an equal entry.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserDbModel;
import com.mivatia.league.util.LoadingSubscriber;

class FriendRemoveSubscriber extends LoadingSubscriber {
    final ContactListViewModel viewModel;
    final UserDbModel model;

    FriendRemoveSubscriber(ContactListViewModel viewModel, BaseActivity activity, UserDbModel contact) {
        super(activity);
        this.viewModel = viewModel;
        this.model = contact;
    }

    public void onRemoveResult(ResponseModel response) {
        super.onNext(response);
        // contacts must be non-null here, because indexOf is called on it directly.
        int index = viewModel.contacts.indexOf(model);
        if (viewModel.type == 1 && index != -1) {
            viewModel.contacts.remove(model);
            viewModel.refreshList();
        }
    }

    @Override
    public void onNext(Object o) {
        onRemoveResult((ResponseModel) o);
    }
}
