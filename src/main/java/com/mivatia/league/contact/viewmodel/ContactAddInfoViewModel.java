/*
 * Sends the note typed into the add-contact form for one user, then shows the server's message and
 * closes the screen once the server accepts it. The base class keeps the text and the enabled
 * state of the submit button, and this class supplies the request that submit makes.
 */
package com.mivatia.league.contact.viewmodel;

import android.content.Context;

import com.draroro.util.ToastUtil;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserModel;
import com.mivatia.league.net.api.AddInfoApi;
import com.mivatia.league.net.api.ApiSubscription;
import com.mivatia.league.util.ApiSubscriber;

public class ContactAddInfoViewModel extends ContactAddInfoXmlModel {

    /**
     * Must be set before submit runs; its UserId addresses the request.
     */
    public UserModel user;
    private ApiSubscription submitSubscription;

    public ContactAddInfoViewModel(Context context) {
        super(context);
    }

    @Override
    public void submit() {
        submitSubscription = AddInfoApi.getInstance().request(user.UserId, text.get())
                .subscribe(new ApiSubscriber<ResponseModel>((BaseActivity) context) {
                    @Override
                    public void onNext(ResponseModel responseModel) {
                        super.onNext(responseModel);
                        // Finishing the activity happens only on success. On failure the form
                        // stays open with the text intact.
                        ToastUtil.show(context, responseModel.message);
                        ((BaseActivity) context).finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Cancels a submit that is still pending when the screen goes away.
        if (submitSubscription != null) {
            submitSubscription.unsubscribe();
        }
    }
}
