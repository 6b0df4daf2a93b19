/*
 * Second stage of the add-circle chain: it ignores whatever the image-preparation stage emits and
 * makes the upload call with the shared request's file params.
 */
package com.mivatia.league.api.request;

import com.mivatia.league.api.ApiClient;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.model.ResponseModel;

import rx.Observable;
import rx.functions.Func1;

class AddCirclesFunc implements Func1<Object, Observable<ResponseModel<CircleModel>>> {
    final AddCirclesRequest request;

    AddCirclesFunc(AddCirclesRequest request) {
        this.request = request;
    }

    @Override
    public Observable<ResponseModel<CircleModel>> call(Object o) {
        return requestCircles(o);
    }

    /**
     * The argument is unused; buildFileParams() runs only here, after the preparation stage has
     * replaced request.files with the copied images.
     */
    public Observable<ResponseModel<CircleModel>> requestCircles(Object empty) {
        return ApiClient.getInstance().getUserService().addCircles(request.buildFileParams());
    }
}
