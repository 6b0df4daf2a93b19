/*
 * Receives the contacts read from the local store. It hides the loading indicator, sorts the
 * contacts with SortLetterComparator, appends them to the list and then starts the upload. On an
 * error the indicator is hidden and a toast is shown, and no upload follows.
 */
package com.mivatia.league.viewmodel;

import com.draroro.exception.ExceptionWrapper;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.R;
import com.mivatia.league.model.UserPhoneContactDbModel;

import java.util.ArrayList;
import java.util.Collections;

import rx.Subscriber;

class ContactsLoadSubscriber extends Subscriber {
    final ContactImportViewModel viewModel;
    ContactsLoadSubscriber(ContactImportViewModel viewModel){
        this.viewModel = viewModel;
    }

    public void onContactsLoaded(ArrayList<UserPhoneContactDbModel> contacts){
        ((BaseActivity) viewModel.context).dismissLoading();
        Collections.sort(contacts, viewModel.new SortLetterComparator());
        // The rows are appended without clearing the list; the upload's subscriber later clears
        // the list and fills it again.
        viewModel.adapter.addAll(contacts);
        viewModel.uploadContacts();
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
                // For an ExceptionWrapper, the cause's message is shown. Any other throwable shows
                // its own message, and the string resource is used only when e is null.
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
        onContactsLoaded((ArrayList<UserPhoneContactDbModel>) o);
    }
}
