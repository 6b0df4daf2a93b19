/*
 * Fills a list of phone contacts once the READ_CONTACTS permission is granted. loadData asks for
 * the permission. onPermissionResult then either goes straight to loadSavedContacts when the local
 * ContactDbHelper table is empty, or first runs loadLocalContacts, which shows the stored rows and
 * then chains into loadSavedContacts. Both paths sort with PhoneContactComparator and hand the
 * list to the shared adapter, and the second result replaces the first. sendInvite and addFriend
 * act on a single contact, and onDestroy unsubscribes the three request handles kept in fields.
 * The context is cast to BaseActivity throughout, so it must be one.
 */
package com.mivatia.league.contact.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.draroro.exception.ApiException;
import com.draroro.utils.ToastUtil;
import com.draroro.rxpermissions.RxPermissions;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.UIRecyclerViewModel;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.db.ContactDbHelper;
import com.mivatia.league.network.api.AddInfoApi;
import com.mivatia.league.network.api.ApiSubscription;
import com.mivatia.league.network.api.PhoneContactApi;
import com.mivatia.league.subscriber.ApiSubscriber;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserPhoneContactDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactPhoneViewModel extends UIRecyclerViewModel {


    /**
     * Handle for the local-table read started by loadLocalContacts. The two handles below belong
     * to the sync and the add-friend request. Each stays null until its request starts.
     */
    private Subscription loadSubscription;
    private ApiSubscription dbSubscription;
    private ApiSubscription addFriendSubscription;

    public ContactPhoneViewModel(Context context) {
        super(context);
    }

    /**
     * Reads every stored phone contact through ContactDbHelper on the io scheduler and delivers
     * the list on the main thread, so the database read stays off the UI thread while adapter
     * calls run on it.
     */
    private void loadLocalContacts() {
        loadSubscription = Observable.create(new Observable.OnSubscribe<ArrayList<UserPhoneContactDbModel>>() {
            @Override
            public void call(Subscriber<? super ArrayList<UserPhoneContactDbModel>> subscriber) {
                subscriber.onNext(new ContactDbHelper(App.getInstance()).getPhoneContacts());
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ArrayList<UserPhoneContactDbModel>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ((BaseActivity)context).dismissLoading();
                        // Falls back to a generic string resource. An ApiException shows its
                        // cause's message, and any other throwable shows its own message.
                        String errorText = context.getString(R.string.http_exception_error);
                        if (e != null) {
                            if (e instanceof ApiException) {
                                errorText = ((ApiException) e).getCause().getMessage();
                            } else {
                                errorText = e.getMessage();
                            }
                        }
                        ((BaseActivity)context).showError(errorText);

                    }

                    @Override
                    public void onNext(ArrayList<UserPhoneContactDbModel> models) {
                        ((BaseActivity)context).dismissLoading();
                        // The list is sorted before setData so the adapter receives it in order.
                        // The sync is started only after the local rows are shown, so its result
                        // always lands second.
                        Collections.sort(models, new PhoneContactComparator());
                        adapter.setData(models);
                        // The loading indicator was dismissed just above, so the sync that follows
                        // runs without it.
                        loadSavedContacts();
                    }
                });
    }

    private void loadSavedContacts() {
        // Hands this subscriber to PhoneContactApi.syncContacts and keeps the returned handle so
        // onDestroy can cancel it.
        dbSubscription = PhoneContactApi.instance().syncContacts(new Subscriber<ArrayList<UserPhoneContactDbModel>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                ((BaseActivity)context).dismissLoading();
                String errorText = context.getString(R.string.http_exception_error);
                if (e != null) {
                    if (e instanceof ApiException) {
                        errorText = ((ApiException) e).getCause().getMessage();
                    } else {
                        errorText = e.getMessage();
                    }
                }
                ((BaseActivity)context).showError(errorText);
            }

            @Override
            public void onNext(ArrayList<UserPhoneContactDbModel> models) {
                ((BaseActivity)context).dismissLoading();
                // The adapter is cleared even when models is null, so a null result leaves the
                // list empty rather than keeping the local rows.
                adapter.clear();
                if(models != null) {
                    Collections.sort(models, new PhoneContactComparator());
                    adapter.setData(models);
                }
            }
        });
    }

    /**
     * Fills the invite text's {invitationcode} placeholder with the current user's InvitationCode,
     * then tags the link with an rcode parameter holding the same code.
     */
    public void sendInvite(UserPhoneContactDbModel contact) {
        String content = App.getInstance().getConfig().InviteSMS.Content;
        String url = App.getInstance().getConfig().InviteSMS.LinkUrl;
        if (content != null) {
            content = content.replace("{invitationcode}", App.getInstance().getUser().InvitationCode);
        }
        if (url != null) {
            // A link that already has a query, such as one ending in "?a=1", gets "&rcode=" plus
            // the code. A link with no "?" gets "?rcode=" instead.
            if (url.contains("?")) {
                url += "&rcode=" + App.getInstance().getUser().InvitationCode;
            } else {
                url += "?rcode=" + App.getInstance().getUser().InvitationCode;
            }
        }

        // The contact's UserName is used as the SMS recipient. The body is the text immediately
        // followed by the link, with no separator between them; a missing part is left out.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + contact.UserName));
        intent.putExtra("sms_body", (content == null ? "" : content) + (url == null ? "" : url));
        context.startActivity(intent);
    }

    /**
     * Receives the permission outcome from loadData. An empty local table means there is nothing
     * to show first, so only the sync runs. Otherwise the local rows are shown before the sync
     * replaces them. A denial shows an error asking the user to enable the contacts permission in
     * settings.
     */
    void onPermissionResult(Boolean granted) {
        if (granted) {
            if (new ContactDbHelper(context).getCount() == 0) {
                ((BaseActivity)context).showLoading("同步中...");
                loadSavedContacts();
            } else {
                ((BaseActivity)context).showLoading("同步中...");
                loadLocalContacts();
            }

        } else {
            ((BaseActivity)context).showError("获取通讯录权限被禁止访问，请去设置中打开权限");
        }
    }

    @Override
    public void loadData() {
        // Nothing loads until RxPermissions reports the result, which is then passed to
        // onPermissionResult.
        RxPermissions.getInstance(this.context).request(Manifest.permission.READ_CONTACTS).subscribe(this::onPermissionResult);
    }

    @Override
    public void bindData() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        if (dbSubscription != null) {
            dbSubscription.unsubscribe();
        }
        if (addFriendSubscription != null) {
            addFriendSubscription.unsubscribe();
        }
    }

    /**
     * Sends an add request for the contact's UserId with a null second argument. ApiSubscriber's
     * own onNext runs first, then the response message is shown as a toast.
     */
    public void addFriend(UserPhoneContactDbModel data) {
        addFriendSubscription = AddInfoApi.instance().request(data.UserId, null).subscribe(new ApiSubscriber<ResponseModel>((BaseActivity)context) {
            @Override
            public void onNext(ResponseModel data) {
                super.onNext(data);
                ToastUtil.show(ContactPhoneViewModel.this.context, data.message);
            }
        });
    }

    /**
     * Sorts by sortLetters. A null value sorts after every non-null one; two nulls are equal.
     */
    class PhoneContactComparator implements Comparator<UserPhoneContactDbModel> {
        @Override
        public int compare(UserPhoneContactDbModel o1, UserPhoneContactDbModel o2) {
            return compareByLetters(o1, o2);
        }

        public int compareByLetters(UserPhoneContactDbModel o1, UserPhoneContactDbModel o2) {
            if (o1.sortLetters != null && o2.sortLetters != null) {
                return o1.sortLetters.compareTo(o2.sortLetters);
            } else {
                // When exactly one side is null, Boolean.compare(false, true) is -1. So a contact
                // with letters "A" compared against one with null sorts first, and the reverse
                // order of arguments gives 1.
                return Boolean.compare(o1.sortLetters == null, o2.sortLetters == null);
            }
        }
    }
}
