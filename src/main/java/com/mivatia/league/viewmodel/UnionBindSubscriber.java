/*
 * Handles a successful union reward draw. After the loading base processes the reply, the server's
 * message is shown as a toast, the done screen opens and the current screen closes without
 * animation.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;
import com.mivatia.league.util.ToastUtils;
import com.mivatia.league.view.union.UnionDoneActivity;

class UnionBindSubscriber extends LoadingSubscriber {
    final UnionBindClickListener listener;

    UnionBindSubscriber(UnionBindClickListener unionBindClickListener, BaseActivity baseActivity) {
        super(baseActivity);
        this.listener = unionBindClickListener;
    }

    public void handleBindResult(ResponseModel t) {
        super.onNext(t);
        ToastUtils.showToast(this.listener.viewModel.context, t.message);
        // The done screen is started before this one finishes, so the user lands on it directly.
        UnionDoneActivity.start((Activity) this.listener.viewModel.context);
        ((BaseActivity) this.listener.viewModel.context).finishWithoutAnimation();
    }

    @Override
    public void onNext(Object o) {
        handleBindResult((ResponseModel) o);
    }
}
