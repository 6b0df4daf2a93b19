/*
 * Drives a contact list whose source depends on type: 1 uses GetMyFriendRequest, 2 uses
 * GetFocusRequest type 1 and 3 uses GetFocusRequest type 2, each with its own subscriber that
 * fills contacts and calls back into refreshList. bindEvents listens for UserListResult for every
 * type, and for UserResult only for type 2, so edits made elsewhere reach this list. refreshList
 * sorts contacts by sort letters before they go to the adapter. release cancels the request
 * handles and unsubscribes the event subscriptions.
 */
package com.mivatia.league.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.util.EventBus;
import com.draroro.viewmodel.ListViewModel;
import com.draroro.view.base.BaseActivity;
import com.mivatia.league.api.request.BaseRequest;
import com.mivatia.league.api.request.GetFocusRequest;
import com.mivatia.league.api.request.GetMyFriendRequest;
import com.mivatia.league.api.request.RejectApplyingRequest;
import com.mivatia.league.event.UserListResult;
import com.mivatia.league.event.UserResult;
import com.mivatia.league.model.UserDbModel;
import com.mivatia.league.view.contact.ContactAddActivity;
import com.mivatia.league.view.contact.ContactDetailActivity;
import com.mivatia.league.view.contact.ContactNewActivity;
import com.mivatia.league.view.contact.ContactPhoneActivity;
import com.mivatia.league.view.contact.ContactSearchActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rx.Subscription;

public class ContactListViewModel extends ListViewModel {
    /**
     * Shared with the list and event subscribers, which replace it or edit it in place. It stays
     * null until the first load returns, and refreshList reads null as a cue to load.
     */
    public ArrayList<UserDbModel> contacts;
    /**
     * Chooses the request in loadList (1, 2 or 3; any other value loads nothing). It also decides
     * how change events and removals apply.
     */
    public int type;
    /**
     * Each loadList overwrites this handle, so release cancels only the most recent list request.
     */
    private BaseRequest listSubscription;
    private Subscription changeSubscription;
    private Subscription focusEventSubscription;
    private BaseRequest removeSubscription;


    public ContactListViewModel(Context context, int type) {
        super(context);
        this.type = type;
    }

    public void openContactDetail(UserDbModel contact) {
        // Type 2 rows open the detail page by AttentionUserId; all other types use UserId. Rows that
        // FocusChangeSubscriber added carry no AttentionUserId and use UserId too.
        if (type == 2 && contact.AttentionUserId != 0) {
            ContactDetailActivity.start((Activity) context, contact.AttentionUserId);
        } else {
            ContactDetailActivity.start((Activity) context, contact.UserId);
        }
    }

    /**
     * Sends RejectApplyingRequest with the contact's UserId. On success, FriendRemoveSubscriber
     * drops the contact from the list only when type is 1.
     */
    public void removeFriend(UserDbModel contact) {
        removeSubscription = RejectApplyingRequest.newInstance().withRejectId(contact.UserId).execute(new FriendRemoveSubscriber(this, (BaseActivity) context, contact));
    }

    @Override
    public void loadList() {
        // Each case stores its handle in listSubscription and passes this view model to the
        // subscriber that writes contacts.
        switch (type) {
            case 1:
                listSubscription = GetMyFriendRequest.newInstance().resetParams().execute(new FriendListSubscriber(this));
                break;
            case 2:
                listSubscription = GetFocusRequest.newInstance().withType(1).execute(new AttentionListSubscriber(this));
                break;
            case 3:
                listSubscription = GetFocusRequest.newInstance().withType(2).execute(new FansListSubscriber(this));
                break;
        }
    }

    @Override
    public void release() {
        // The base release runs first. Each handle is then cancelled or unsubscribed only if it
        // was created, so calling release before loadList or bindEvents causes no null dereference
        // here.
        super.release();
        if (listSubscription != null) {
            listSubscription.cancel();
        }
        if (changeSubscription != null) {
            changeSubscription.unsubscribe();
        }
        if (focusEventSubscription != null) {
            focusEventSubscription.unsubscribe();
        }
        if (removeSubscription != null) {
            removeSubscription.cancel();
        }
    }

    @Override
    public void bindEvents() {
        // Subscribed for every type. The UserResult subscription below is made only for type 2, so
        // focusEventSubscription stays null for the other types.
        changeSubscription = EventBus.getInstance().toObservable(UserListResult.class).subscribe(new ContactChangeSubscriber(this));
        if (type == 2) {
            focusEventSubscription = EventBus.getInstance().toObservable(UserResult.class).subscribe(new FocusChangeSubscriber(this));
        }
    }

    /**
     * Called by all three list subscribers, both event subscribers and FriendRemoveSubscriber
     * after they change contacts.
     */
    public void refreshList() {
        if (contacts == null) {
            // A null list means nothing has loaded yet, so the spinner is shown and loadData is
            // called instead of redrawing.
            refreshLayout.setRefreshing(true);
            loadData();
        } else {
            adapter.clear();
            // Sorts contacts itself in place, so later indexOf lookups see the sorted order. For
            // example, letters C, A, B become A, B, C.
            Collections.sort(contacts, new LetterComparator());
            adapter.setData(contacts);
        }
    }

    // Orders contacts by their sort letters; entries without letters compare as equal.
    class LetterComparator implements Comparator {
        /**
         * String.compareTo sets the order; for example, "A" against "B" gives a negative value, so
         * A sorts first.
         */
        public int compareLetters(UserDbModel first, UserDbModel second) {
            if (first.sortLetters == null || second.sortLetters == null) {
                return 0;
            }
            return first.sortLetters.compareTo(second.sortLetters);
        }

        @Override
        public int compare(Object o, Object o2) {
            // The Comparator is raw, so both arguments are cast, and an element that is not a
            // UserDbModel throws ClassCastException.
            return compareLetters((UserDbModel) o, (UserDbModel) o2);
        }
    }

    public void openAddContact() {
        ContactAddActivity.start((Activity) context);
    }

    public void openPhoneContact() {
        ContactPhoneActivity.start((Activity) context);
    }

    public void openSearch() {
        // Hands the current in-memory contacts list to the search screen.
        ContactSearchActivity.start((BaseActivity) context, contacts);
    }

    public void openNewContact() {
        ContactNewActivity.start((Activity) context);
    }
}
