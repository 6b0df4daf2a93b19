/*
 * Loads each page with ScareProductRequest, using the view model's page and the orderBy given to
 * the constructor. ScareListSubscriber fills the adapter.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.viewmodel.ListViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.ScareProductRequest;
import com.mivatia.league.model.ScareModel;
import com.mivatia.league.view.scare.ScareDetailActivity;

/**
 * Paged product list in a given order. Tapping an item opens its ProductUrl.
 */
public class ScareListViewModel extends ListViewModel {
    /**
     * Sort mode sent with every page; it is set only by the constructor.
     */
    private int orderBy;
    private BaseRequest request;

    public ScareListViewModel(Context context, int orderBy) {
        super(context);
        this.orderBy = orderBy;
    }

    public void openProductDetail(ScareModel model) {
        ScareDetailActivity.start((Activity) this.context, model.ProductUrl);
    }

    @Override
    public void loadData() {
        // Parameter order here is page then orderBy.
        this.request = ScareProductRequest.create().setParams(this.page, this.orderBy).execute(new ScareListSubscriber(this));
    }

    /**
     * The last page request is cancelled in onStop, so a page still loading is dropped when the
     * screen stops.
     */
    @Override
    public void onStop() {
        if (this.request != null) {
            this.request.cancel();
        }
    }
}
