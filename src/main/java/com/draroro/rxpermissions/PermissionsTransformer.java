/*
 * Turns a trigger stream into one granted-or-not answer per batch. RxPermissions.ensure yields
 * Permission results, buffer groups them and AllGrantedMapper reduces each group.
 */
package com.draroro.rxpermissions;

import rx.Observable;

class PermissionsTransformer implements Observable.Transformer<Object, Boolean> {
    final RxPermissions rxPermissions;
    final String[] permissions;

    PermissionsTransformer(RxPermissions rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public Observable<Boolean> call(Observable<Object> trigger) {
        // Each buffer closes after permissions.length results, so with two permissions, results
        // one and two form the first answer.
        return RxPermissions.ensure(this.rxPermissions, trigger, this.permissions).buffer(this.permissions.length).flatMap(new AllGrantedMapper(this));
    }
}
