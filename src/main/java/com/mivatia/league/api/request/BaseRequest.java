/*
 * Base of every request. Subclasses set action and params and choose a service call in
 * buildObservable; execute or load then subscribes to that call. buildParams turns the fields into
 * the four form values action, signature, data and device, and buildFileParams builds the same
 * values as request bodies plus any files. The signature, data and device fields keep the last
 * values built, and the stored subscription is what cancel stops.
 */
package com.mivatia.league.api.request;

import android.os.Build;
import android.support.v4.util.ArrayMap;

import com.draroro.rx.Transformers;
import com.draroro.util.JsonUtils;
import com.draroro.util.KeyboardUtil;
import com.draroro.util.PasswordHasher;
import com.orhanobut.logger.Logger;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.model.ResponseModel;

import java.io.File;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.Subscriptions;

public abstract class BaseRequest {

    /**
     * TreeMap keeps its keys sorted, which fixes the order in which sign() joins them.
     */
    protected TreeMap<String, Object> params;

    /**
     * Only buildFileParams reads this map, keyed by form part name. Files are not part of the
     * signature.
     */
    protected ArrayMap<String, File> files;

    protected String action;

    protected String data;

    protected String signature;

    protected String device;

    /**
     * Starts as an empty subscription, so cancel has a non-null value to check even before execute
     * or load has run.
     */
    protected Subscription subscription = Subscriptions.empty();

    @SuppressWarnings("unchecked")
    protected Observable.Transformer transformer = Transformers.create();

    /**
     * Applies the shared transformer and wraps the callback in a ResponseSubscriber. Each call
     * replaces the stored subscription, so cancel reaches only the latest one.
     */
    public BaseRequest execute(Subscriber<ResponseModel> callback) {
        Observable observable = buildObservable()
                .compose(transformer);

        subscription = observable.subscribe(new ResponseSubscriber(this, callback));
        return this;
    }

    // For replies that are not a ResponseModel: the callback gets the items without ResponseSubscriber
    public BaseRequest load(Subscriber callback) {
        subscription = buildObservable().compose(transformer).subscribe(callback);
        return this;
    }

    protected abstract Observable buildObservable();

    public void cancel() {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * sign() runs before data is built because it replaces null or empty params with the one-entry
     * libra map. That map then becomes data too: a request with no params sends the JSON of that
     * map, not an empty string. Each call overwrites the data, signature and device fields.
     */
    protected Map<String, String> buildParams() {
        Map<String, String> stringParams = new ArrayMap<>();
        stringParams.put("action", action);
        stringParams.put("signature", sign());
        data = "";
        if (params != null) {
            data = JsonUtils.toJson(params);
        }
        stringParams.put("data", data);
        stringParams.put("device", buildDevice());
        Logger.i("action=%s", action);

        return stringParams;
    }

    /**
     * Produces the same four values as buildParams, as bodies with no media type, plus one
     * multipart/form-data part per file. A file whose key equals one of the four names overwrites
     * that value.
     */
    protected Map<String, RequestBody> buildFileParams() {
        Map<String, RequestBody> stringParams = new ArrayMap<>();
        stringParams.put("action", RequestBody.create(null, action));
        stringParams.put("signature", RequestBody.create(null, sign()));
        data = "";
        if (params != null) {
            data = JsonUtils.toJson(params);
        }
        stringParams.put("data", RequestBody.create(null, data));
        stringParams.put("device", RequestBody.create(null, buildDevice()));
        Logger.i("action=%s", action);

        if (files != null) {
            for (int i = 0; i < files.size(); i++) {
                stringParams.put(files.keyAt(i),
                        RequestBody.create(MediaType.parse("multipart/form-data"),
                                files.valueAt(i)));
            }
        }

        return stringParams;
    }

    // Joins the sorted non-empty params as key=value&, appends the app key, lowercases and hashes the result
    protected String sign() {
        // This replaces the request's own params field, so the signed string always contains
        // libra=0& before the key.
        if (params == null || params.size() == 0) {
            params = new TreeMap<>();
            params.put("libra", "0");
        }

        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> entry : params.entrySet()) {

            Object value = entry.getValue();
            // Blank strings are left out of the signature but stay in the map, so they are still
            // serialized into data. String values are trimmed only for signing.
            if (value == null ||
                    (value instanceof String && value.toString().trim().length() == 0)) {
                continue;
            }

            if (value instanceof String) {
                sb.append(entry.getKey()).append("=").append(((String) value).trim()).append("&");
            } else {
                sb.append(entry.getKey()).append("=").append(value).append("&");
            }
        }

        // Example: params {id=5, status=2, token=AbC} give "id=5&status=2&token=AbC&" plus the
        // key; the whole string is lowercased and then hashed.
        String signStr = sb.append(App.getInstance().getString(R.string.sign_key))
                .toString().toLowerCase();
        signature = PasswordHasher.hash(signStr);
        return signature;
    }

    /**
     * Holds did, dtp, dver, ver and dsid; ver and dsid both carry the version code.
     */
    protected String buildDevice() {

        Map<String, String> map = new ArrayMap<>();
        // The machine code is the device id; Context.getDeviceId() (API 34) is an int virtual-device id.
        map.put("did", App.getInstance().getMachineCode());
        map.put("dtp", getDeviceType());
        map.put("dver", getOsVersion());
        map.put("ver", KeyboardUtil.getVersionCode());
        map.put("dsid", KeyboardUtil.getVersionCode());

        device = JsonUtils.toJson(map);
        return device;
    }

    public String getDeviceType() {
        return isAmazonDevice() ? "amazon-fireos" : "Android";
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * This is an exact, case-sensitive match on the manufacturer string.
     */
    public boolean isAmazonDevice() {
        return Build.MANUFACTURER.equals("Amazon");
    }
}
