/*
 * Paged list view model for messages. loadData sends GetMyMessageRequest for the current page,
 * with a MessageCallback that fills the shared adapter. release cancels that request after the
 * base release. The open methods start detail, circle, web and new-contact screens from the
 * context, which must be an Activity, and a BaseActivity for openWeb.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.viewmodel.ListViewModel;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.GetMyMessageRequest;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.view.circle.CircleDetailActivity;
import com.mivatia.league.view.contact.ContactDetailActivity;
import com.mivatia.league.view.contact.ContactNewActivity;
import com.mivatia.league.view.home.WebActivity;

public class ContactViewModel extends ListViewModel {

    private BaseRequest requestSub;

    public ContactViewModel(Context context) {
        super(context);
    }

    public void openContactDetail(long id) {
        ContactDetailActivity.start((Activity) context, id);
    }

    public void openCircleDetail(CircleModel circleModel) {
        CircleDetailActivity.start((Activity) context, circleModel);
    }

    public void openWeb(String link) {
        WebActivity.start((BaseActivity) context, link, null);
    }

    @Override
    public void loadData() {
        // Only the latest request is kept; each call overwrites the handle that release cancels.
        requestSub = GetMyMessageRequest.newInstance().withPage(page).execute(new MessageCallback(this));

    }

    @Override
    public void release() {
        super.release();
        if (requestSub != null) requestSub.cancel();
    }

    public void openNewContact() {
        ContactNewActivity.start((Activity) context);
    }
}
