/*
 * Receives the contacts returned by the upload and makes them the whole displayed list. It hides
 * the loading indicator, clears the adapter, and sorts the contacts by sortLetters before adding
 * them. On an error the indicator is hidden and a message is shown as a toast.
 */
package com.mivatia.league.viewmodel;

import com.draroro.exception.ExceptionWrapper;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.R;
import com.mivatia.league.model.UserPhoneContactDbModel;

import java.util.ArrayList;
import java.util.Collections;

import rx.Subscriber;

class ContactsRefreshSubscriber extends Subscriber {

    final ContactImportViewModel viewModel;

    ContactsRefreshSubscriber(ContactImportViewModel viewModel){
        this.viewModel = viewModel;
    }

    public void onContactsRefreshed(ArrayList<UserPhoneContactDbModel> contacts){
        ((BaseActivity) viewModel.context).dismissLoading();
        // Clearing first stops rows added by an earlier local load from appearing twice.
        viewModel.adapter.clear();
        Collections.sort(contacts, viewModel.new SortLetterComparator());
        viewModel.adapter.addAll(contacts);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        ((BaseActivity) viewModel.context).dismissLoading();

        String errorMsg = viewModel.context.getString(R.string.http_exception_error);
        if(e != null){
            if(e instanceof ExceptionWrapper){
                // The message is chosen as in the local load: the cause's message for an
                // ExceptionWrapper, otherwise the throwable's own message, and the string resource
                // only when e is null.
                errorMsg = ((ExceptionWrapper) e).getCause().getMessage();
            }
            else{
                errorMsg = e.getMessage();
            }
        }

        ((BaseActivity)viewModel.context).showToast(errorMsg);
    }

    @Override
    public void onNext(Object o) {
        onContactsRefreshed((ArrayList<UserPhoneContactDbModel>) o);
    }
}
