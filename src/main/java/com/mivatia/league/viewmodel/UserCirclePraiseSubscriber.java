/*
 * Applies the result of praising a circle. After the loading base class handles the response, its
 * message is shown. HasPraise and PraiseNum from the response object are copied onto the circle
 * that was praised, and that circle is posted as a CircleResult.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.draroro.util.EventBus;
import com.mivatia.league.event.CircleResult;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

class UserCirclePraiseSubscriber extends LoadingSubscriber {
    final CircleModel circle;
    final UserCircleViewModel viewModel;

    UserCirclePraiseSubscriber(UserCircleViewModel viewModel, BaseActivity context, CircleModel circle){
        super(context);
        this.viewModel = viewModel;
        this.circle = circle;
    }


    public void onPraiseResult(ResponseModel response){
        super.onNext(response);
        ((BaseActivity) viewModel.context).showToast(response.message);

        CircleModel result = (CircleModel) response.object;
        circle.HasPraise = result.HasPraise;
        circle.PraiseNum = result.PraiseNum;

        CircleResult eventResult = new CircleResult();
        // The same circle object is posted, so CircleChangeSubscriber can find it in the list and
        // re-insert it at its index.
        eventResult.value = this.circle;
        EventBus.getInstance().post(eventResult);
    }

    @Override
    public void onNext(Object o) {
        onPraiseResult((ResponseModel) o);
    }
}
