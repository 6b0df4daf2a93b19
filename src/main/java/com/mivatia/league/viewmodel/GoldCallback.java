/*
 * Receives the gold product response for a GoldViewModel and refreshes its adapter. Page 1 clears
 * the list first. A non-null response object then sets totalCount, stores the GoldModel and
 * appends its processingrobproduct items.
 */
package com.mivatia.league.viewmodel;

import com.draroro.view.base.BaseActivity;
import com.mivatia.league.model.GoldModel;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.util.LoadingSubscriber;

class GoldCallback extends LoadingSubscriber {

    final GoldViewModel viewModel;

    GoldCallback(GoldViewModel owner, BaseActivity view) {
        super(view);
        this.viewModel = owner;
    }

    // --Public methods
    public void onGoldLoaded(ResponseModel responseModel) {
        super.onNext(responseModel);

        // the first page replaces the list
        if (viewModel.page == 1) {
            viewModel.adapter.clearItems();
        }

        if (responseModel != null && responseModel.object != null) {
            viewModel.totalCount = responseModel.totalcount;
            viewModel.goldModel = (GoldModel) responseModel.object;
            viewModel.adapter.addItems(viewModel.goldModel.processingrobproduct);
        }

        // Runs even when the response or its object is null, so a cleared first page still redraws
        // as empty.
        viewModel.adapter.notifyDataSetChanged();
    }

    // Overrides

    @Override
    public void onNext(Object obj) {
        onGoldLoaded((ResponseModel) obj);
    }
}
