/*
 * Handles the reply to an add-friend request sent from the contact import list. The loading base
 * class gets the response first, and then the reply's message is shown as a toast.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;
import com.mivatia.league.util.ToastUtils;

class PhoneContactAddSubscriber extends LoadingSubscriber {
    final ContactImportViewModel viewModel;

    PhoneContactAddSubscriber(ContactImportViewModel viewModel, BaseActivity context){
        super(context);
        this.viewModel = viewModel;
    }

    public void onAddResult(ResponseModel response){
        super.onNext(response);
        // The contact's row in the list is left unchanged.
        ToastUtils.showToast(viewModel.context, response.message);
    }

    @Override
    public void onNext(Object o) {
        onAddResult((ResponseModel) o);
    }
}
