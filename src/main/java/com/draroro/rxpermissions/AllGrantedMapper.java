/*
 * Reduces one buffered batch of permission results to a single Boolean. PermissionsTransformer
 * buffers the results and passes each batch through this mapper.
 */
package com.draroro.rxpermissions;

import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

class AllGrantedMapper implements Func1<List<Permission>, Observable<Boolean>> {
    final PermissionsTransformer transformer;

    AllGrantedMapper(PermissionsTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public Observable<Boolean> call(List<Permission> permissions) {
        // An empty batch emits nothing rather than true, so the subscriber gets no answer for it.
        if(!permissions.isEmpty()) {
            Iterator<Permission> iterator = permissions.iterator();

            // The loop ends on the first denied entry (false) or when the iterator runs out with
            // every entry granted (true).
            do {
                if(!iterator.hasNext()) {
                    return Observable.just(true);
                }
            } while(iterator.next().granted);

            return Observable.just(false);
        } else {
            return Observable.empty();
        }
    }
}
