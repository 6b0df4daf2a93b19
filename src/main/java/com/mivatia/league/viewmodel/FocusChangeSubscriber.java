/*
 * Keeps a type 2 ContactListViewModel in step with UserResult events. If the event's user has
 * MyFocus 1, the user is appended when indexOf finds no equal entry; otherwise the first equal
 * entry is removed. refreshList runs on every event, even when nothing changed. Events that arrive
 * before the first load are dropped, because contacts is null then.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.event.UserResult;

import rx.Subscriber;

class FocusChangeSubscriber extends Subscriber {
    final ContactListViewModel viewModel;

    FocusChangeSubscriber(ContactListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onFocusEvent(UserResult result) {
        if (viewModel.contacts != null) {
            int index = viewModel.contacts.indexOf(result.value);
            if (result.value.MyFocus == 1) {
                if (index == -1) {
                    viewModel.contacts.add(result.value);
                }
            } else {
                viewModel.contacts.remove(result.value);
            }
            viewModel.refreshList();
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(Object o) {
        onFocusEvent((UserResult) o);
    }
}
