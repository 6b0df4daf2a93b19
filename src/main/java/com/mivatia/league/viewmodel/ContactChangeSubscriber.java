/*
 * Applies UserListResult events from the event bus to a ContactListViewModel's contacts, matching
 * entries by indexOf, which uses equals. For type 1, a matched contact is replaced in place and an
 * unmatched one is appended; for other types, only a matched contact is removed. refreshList runs
 * after each change, and errors and completion are ignored.
 */
package com.mivatia.league.viewmodel;

import com.mivatia.league.event.UserListResult;

import rx.Subscriber;

class ContactChangeSubscriber extends Subscriber {
    final ContactListViewModel viewModel;

    ContactChangeSubscriber(ContactListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void onContactEvent(UserListResult result) {
        // Events that arrive before the first list load are dropped, because contacts is still
        // null then.
        if (viewModel.contacts != null) {
            int index = viewModel.contacts.indexOf(result.value);
            if (viewModel.type == 1) {
                if (index == -1) {
                    viewModel.contacts.add(result.value);
                    viewModel.refreshList();

                } else {
                    viewModel.contacts.set(index, result.value);
                    viewModel.refreshList();
                }
            } else if (index != -1) {
                viewModel.contacts.remove(result.value);
                viewModel.refreshList();
            }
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
        onContactEvent((UserListResult) o);
    }
}
