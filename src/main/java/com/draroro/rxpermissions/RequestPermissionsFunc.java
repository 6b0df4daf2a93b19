/*
 * Maps each emitted trigger item to a new request for the same fixed permission array through
 * RxPermissions.requestImpl.
 */
package com.draroro.rxpermissions;

import rx.Observable;
import rx.functions.Func1;

class RequestPermissionsFunc implements Func1<Object, Observable<Permission>> {
    final RxPermissions rxPermissions;
    final String[] permissions;

    RequestPermissionsFunc(RxPermissions rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public Observable<Permission> call(Object o) {
        // The argument is ignored; only the arrival of an item starts a request.
        return RxPermissions.requestImpl(this.rxPermissions, this.permissions);
    }
}
