/*
 * Imports phone contacts into a list. loadData asks for the contacts read permission.
 * ContactPermissionSubscriber then uploads contacts at once when the local store is empty;
 * otherwise it first loads the stored contacts off the main thread. Loaded contacts are sorted by
 * sortLetters and shown, then uploaded, and the upload's result replaces the list. Rows can send
 * an invite SMS or an add-friend request, and onDestroy stops whichever load or request exists.
 */
package com.mivatia.league.viewmodel;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.draroro.viewmodel.ListViewModel;
import com.draroro.rxpermissions.RxPermissions;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.App;
import com.mivatia.league.api.request.AddFriendRequest;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.ContactsUploadRequest;
import com.mivatia.league.model.UserPhoneContactDbModel;

import java.util.Comparator;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ContactImportViewModel extends ListViewModel {
    private Subscription loadSubscription;
    private BaseRequest uploadRequest;
    private BaseRequest addFriendRequest;

    public ContactImportViewModel(Context context) {
        super(context);
    }

    @Override
    public void loadData() {
        RxPermissions.getInstance(context).request(new String[]{Manifest.permission.READ_CONTACTS})
                .subscribe(new ContactPermissionSubscriber(this));
    }

    @Override
    public void registerEvents() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadSubscription != null) {
            loadSubscription.unsubscribe();
        }
        if (uploadRequest != null) {
            uploadRequest.cancel();
        }
        if (addFriendRequest != null) {
            addFriendRequest.cancel();
        }
    }

    final void loadLocalContacts() {
        // The database query runs on the io scheduler, and the result arrives on the main thread,
        // where the adapter is changed.
        loadSubscription = Observable.create(new LocalContactsLoader(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ContactsLoadSubscriber(this));
    }

    final void uploadContacts() {
        // This also runs after a local load. Its subscriber clears the adapter before adding, so
        // the refreshed rows replace the stored ones.
        uploadRequest = ContactsUploadRequest.create().load(new ContactsRefreshSubscriber(this));
    }

    public void sendInviteSms(UserPhoneContactDbModel user) {
        // UserName is used as the number in the smsto URI. The body is the invite text followed by
        // the link with no separator; a missing part is left out.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + user.UserName));
        String content = App.getInstance().getConfig().InviteSMS.Content, url = App.getInstance().getConfig().InviteSMS.LinkUrl;
        intent.putExtra("sms_body", (content == null ? "" : content) + (url == null ? "" : url));
        context.startActivity(intent);
    }

    public void addFriend(UserPhoneContactDbModel user) {
        addFriendRequest = AddFriendRequest.newInstance().withUserId(user.UserId)
                .execute(new PhoneContactAddSubscriber(this, (BaseActivity) context));
    }

    /**
     * Orders contacts by their sortLetters strings in natural String order. The Comparator is raw,
     * so every element must be a UserPhoneContactDbModel.
     */
    class SortLetterComparator implements Comparator {
        public int compareByLetters(UserPhoneContactDbModel obj1, UserPhoneContactDbModel obj2) {
            // A null sortLetters on either side yields 0, so that entry counts as equal to every
            // other entry.
            if (obj1.sortLetters != null && obj2.sortLetters != null) {
                return obj1.sortLetters.compareTo(obj2.sortLetters);
            } else {
                return 0;
            }
        }

        @Override
        public int compare(Object obj1, Object obj2) {
            return compareByLetters((UserPhoneContactDbModel) obj1, (UserPhoneContactDbModel) obj2);
        }
    }
}
