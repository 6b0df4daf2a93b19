/*
 * Handles the reply to a praise request made from CircleTabViewModel. It copies the returned
 * praise flag and count onto the circle already on screen. It then posts that circle as a
 * CircleResult, which CircleUpdateSubscriber applies to CircleListViewModel.
 */
package com.mivatia.league.viewmodel;

import com.draroro.util.EventBus;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.event.CircleResult;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

class CirclePraiseSubscriber extends LoadingSubscriber {
    final CircleTabViewModel parent;
    final CircleModel circle;

    CirclePraiseSubscriber(CircleTabViewModel parent,BaseActivity activity,CircleModel circle) {
        super(activity);
        this.parent = parent;
        this.circle = circle;
    }

    public void handleResult(ResponseModel model){
        super.onNext(model);
        CircleModel modified = (CircleModel)model.object;
        // Only these two fields are copied. The displayed object is changed in place rather than
        // replaced by the returned one.
        circle.HasPraise=modified.HasPraise;
        circle.PraiseNum = modified.PraiseNum;

        CircleResult event = new CircleResult();
        event.value = circle;
        EventBus.getInstance().post(event);
    }

    @Override
    public void onNext(Object o) {
        handleResult((ResponseModel) o);
    }
}
