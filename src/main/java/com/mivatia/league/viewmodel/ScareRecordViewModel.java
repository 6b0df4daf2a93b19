/*
 * Pages the purchase records of one product. loadData sends id and page with
 * ScareProductOrderListRequest, and ScareRecordSubscriber handles the reply.
 */
package com.mivatia.league.viewmodel;

import android.content.Context;

import com.draroro.viewmodel.ListViewModel;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.ScareProductOrderListRequest;

public class ScareRecordViewModel extends ListViewModel {
    /**
     * Sent with every page request; it stays 0 until a caller sets it.
     */
    public long id;
    private BaseRequest request;

    public ScareRecordViewModel(Context context) {
        super(context);
    }

    @Override
    public void loadData() {
        this.request = ScareProductOrderListRequest.create().setParams(this.id, this.page).execute(new ScareRecordSubscriber(this));
    }

    @Override
    public void onDestroy() {
        if (this.request != null) {
            this.request.cancel();
        }
    }
}
