/*
 * Turns permission checks into observables and keeps at most one outstanding request per
 * permission. requestImpl answers granted permissions at once and parks the rest in pending
 * subjects. It starts PermissionActivity only for permissions not already pending.
 * onRequestPermissionsResult later emits each answer and removes its subject, so a later request
 * asks again.
 */
package com.draroro.rxpermissions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Runtime permissions as observables. Granted permissions answer at once; the others are asked
 * for through PermissionActivity, whose result comes back in onRequestPermissionsResult.
 */
public class RxPermissions {
    /**
     * Created on first use from the application context; contexts passed in later calls are
     * ignored.
     */
    private static RxPermissions instance;

    final Context context;
    /**
     * One subject per permission being asked for, until its answer arrives.
     */
    final Map<String, PublishSubject<Permission>> pending = new HashMap<>();

    RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        if (instance == null) {
            instance = new RxPermissions(context.getApplicationContext());
        }
        return instance;
    }

    static RxPermissions from(Context context) {
        return getInstance(context);
    }

    /**
     * Emits true once all the permissions are granted, false if any is denied.
     */
    public Observable<Boolean> request(String... permissions) {
        return Observable.<Object>just(null).compose(new PermissionsTransformer(this, permissions));
    }

    static Observable<Permission> ensure(RxPermissions rxPermissions, Observable<Object> trigger, String[] permissions) {
        return trigger.flatMap(new RequestPermissionsFunc(rxPermissions, permissions));
    }

    /**
     * Example: asking for A (granted) and B (neither granted nor pending) merges an immediate
     * granted A with B's new subject and starts PermissionActivity for B alone. A second call for
     * B before its answer reuses the same subject and starts nothing.
     */
    static Observable<Permission> requestImpl(RxPermissions rxPermissions, String[] permissions) {
        List<Observable<Permission>> results = new ArrayList<>();
        List<String> toAsk = new ArrayList<>();
        for (String permission : permissions) {
            if (rxPermissions.isGranted(permission)) {
                results.add(Observable.just(new Permission(permission, true)));
                continue;
            }
            PublishSubject<Permission> subject = rxPermissions.pending.get(permission);
            if (subject == null) {
                subject = PublishSubject.create();
                rxPermissions.pending.put(permission, subject);
                toAsk.add(permission);
            }
            results.add(subject);
        }
        if (!toAsk.isEmpty()) {
            Intent intent = new Intent(rxPermissions.context, PermissionActivity.class);
            intent.putExtra("permissions", toAsk.toArray(new String[toAsk.size()]));
            // The context is the application context, not an activity, so starting an activity
            // from it needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            rxPermissions.context.startActivity(intent);
        }
        return Observable.merge(results);
    }

    public boolean isGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            // grantResults is read at the same index as permissions. Answers for permissions that
            // have no pending subject are dropped.
            PublishSubject<Permission> subject = pending.remove(permissions[i]);
            if (subject != null) {
                subject.onNext(new Permission(permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED));
                subject.onCompleted();
            }
        }
    }
}
