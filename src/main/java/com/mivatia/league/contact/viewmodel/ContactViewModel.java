/*
 * Backs one contact list whose kind comes from listType: 1 loads friends through FriendListApi,
 * while 2 and 3 call ContactListApi2 with 1 and 2. loadData puts each response into the contacts
 * field, and refreshList sorts that list with ContactComparator and pushes it to the adapter, so
 * contacts is the working copy that later changes edit. Event-bus handlers and deleteContact patch
 * contacts in place and call refreshList instead of refetching, while ContactRefreshEvent triggers
 * a full reload. onDestroy unsubscribes every handle kept in fields.
 */
package com.mivatia.league.contact.viewmodel;

import android.app.Activity;
import android.content.Context;

import com.draroro.utils.EventBus;
import com.draroro.view.base.BaseActivity;
import com.draroro.viewmodel.UIRecyclerViewModel;
import com.mivatia.league.contact.view.ContactAddActivity;
import com.mivatia.league.contact.view.ContactDetailActivity;
import com.mivatia.league.contact.view.ContactNewActivity;
import com.mivatia.league.contact.view.ContactPhoneActivity;
import com.mivatia.league.contact.view.ContactSearchActivity;
import com.mivatia.league.event.ContactAddedEvent;
import com.mivatia.league.event.ContactRefreshEvent;
import com.mivatia.league.event.FocusChangeEvent;
import com.mivatia.league.network.api.ApiSubscription;
import com.mivatia.league.network.api.DeleteFriendApi;
import com.mivatia.league.network.api.ContactListApi2;
import com.mivatia.league.network.api.FriendListApi;
import com.mivatia.league.subscriber.ApiSubscriber;
import com.mivatia.league.model.ResponseModel;
import com.mivatia.league.model.UserDbModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import rx.Subscriber;
import rx.Subscription;

public class ContactViewModel extends UIRecyclerViewModel {


    /**
     * Null until the first list response arrives. Event handlers ignore events while it is null,
     * and refreshList treats null as a cue to reload.
     */
    public ArrayList<UserDbModel> contacts;
    /**
     * Expected to be 1, 2 or 3. Any other value makes loadData start no request.
     */
    public int listType;

    private ApiSubscription listSubscription;
    private ApiSubscription deleteSubscription;
    private Subscription contactChangeSubscription;
    private Subscription focusSubscription;
    private Subscription refreshSubscription;

    public ContactViewModel(Context context, int listType) {
        super(context);
        this.listType = listType;
    }

    /**
     * For list type 2 the detail screen opens on AttentionUserId rather than UserId.
     */
    public void openDetail(UserDbModel item) {
        if (listType == 2) {
            ContactDetailActivity.start((Activity) context, item.AttentionUserId);
        } else {
            ContactDetailActivity.start((Activity) context, item.UserId);
        }
    }

    /**
     * The row is removed locally only for list type 1, and only if indexOf finds it through
     * UserDbModel.equals. Other list types keep the row until the next load.
     */
    public void deleteContact(UserDbModel user) {
        deleteSubscription = DeleteFriendApi.instance().request(user.UserId).subscribe(new ApiSubscriber<ResponseModel>((BaseActivity) context) {
            @Override
            public void onNext(ResponseModel data) {
                super.onNext(data);
                int index = contacts.indexOf(user);
                if (listType == 1 && index != -1) {
                    contacts.remove(user);
                    refreshList();
                }
            }
        });
    }

    @Override
    public void loadData() {
        switch (listType) {
            case 1: {
                listSubscription = FriendListApi.instance().request().subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(ResponseModel data) {
                        onListLoaded(data);
                    }

                    private void onListLoaded(ResponseModel data) {
                        // Each response starts contacts as a new empty list and then fills it with
                        // this response's rows alone.
                        contacts = new ArrayList<>();
                        if (page == 1) {
                            contacts.clear();
                        }
                        // With no data or no rows, the adapter is not updated and totalCount keeps
                        // its old value. stopRefresh still runs, so the refresh indicator always
                        // ends.
                        if (data != null && data.rows != null) {
                            totalCount = data.totalcount;
                            adapter.setData(data.rows);
                            contacts.addAll(data.rows);
                            refreshList();
                        }
                        stopRefresh();
                    }
                });
                break;
            }
            case 2: {
                // List types 2 and 3 share ContactListApi2 and differ only in the argument, 1 or
                // 2. Their handlers fill contacts and rely on refreshList alone to set the
                // adapter.
                listSubscription = ContactListApi2.instance().request(1).subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(ResponseModel data) {
                        onListLoaded(data);
                    }

                    private void onListLoaded(ResponseModel data) {
                        contacts = new ArrayList<>();
                        if (page == 1) {
                            contacts.clear();
                        }
                        if (data != null && data.rows != null) {
                            totalCount = data.totalcount;
                            contacts.addAll(data.rows);
                            refreshList();
                        }
                        stopRefresh();
                    }
                });
                break;
            }
            case 3: {
                listSubscription = ContactListApi2.instance().request(2).subscribe(new Subscriber<ResponseModel>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e);
                    }

                    @Override
                    public void onNext(ResponseModel data) {
                        onListLoaded(data);
                    }

                    private void onListLoaded(ResponseModel data) {
                        contacts = new ArrayList<>();
                        if (page == 1) {
                            contacts.clear();
                        }
                        if (data != null && data.rows != null) {
                            totalCount = data.totalcount;
                            contacts.addAll(data.rows);
                            refreshList();
                        }
                        stopRefresh();
                    }
                });
                break;
            }
        }
    }

    /**
     * Each handle is null until its request or subscription starts, hence the checks.
     * focusSubscription stays null for every list type except 2.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (listSubscription != null) {
            listSubscription.unsubscribe();
        }
        if (contactChangeSubscription != null) {
            contactChangeSubscription.unsubscribe();
        }
        if (focusSubscription != null) {
            focusSubscription.unsubscribe();
        }
        if (deleteSubscription != null) {
            deleteSubscription.unsubscribe();
        }
        if (refreshSubscription != null) {
            refreshSubscription.unsubscribe();
        }
    }

    @Override
    public void subscribeEvents() {
        //刷新好友列表
        contactChangeSubscription = EventBus.instance().observe(ContactAddedEvent.class).subscribe(new Subscriber<ContactAddedEvent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ContactAddedEvent data) {
                onContactAdded(data);
            }

            // For the friends list (type 1), an added user is appended, or replaces the entry that
            // indexOf finds. For the other types that user is removed if present, so in list type
            // 2 a newly added user who was listed drops out of it.
            private void onContactAdded(ContactAddedEvent data) {
                if (contacts != null) {
                    int index = contacts.indexOf(data.user);
                    if (listType == 1) {
                        if (index == -1) {
                            contacts.add(data.user);
                            refreshList();
                        } else {
                            contacts.set(index, data.user);
                            refreshList();
                        }
                    } else {
                        if (index != -1) {
                            contacts.remove(data.user);
                            refreshList();
                        }
                    }

                }
            }
        });

        //关注同步
        if (listType == 2) {
            focusSubscription = EventBus.instance().observe(FocusChangeEvent.class).subscribe(new Subscriber<FocusChangeEvent>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(FocusChangeEvent data) {
                    onFocusChanged(data);
                }

                // A user whose MyFocus is 1 is added when absent, and any other value removes the
                // user. refreshList runs in both cases, even when nothing changed. data.user is
                // cast to UserDbModel, so these events must carry that type.
                private void onFocusChanged(FocusChangeEvent data) {
                    if (contacts != null) {
                        int index = contacts.indexOf(data.user);
                        if (((UserDbModel) data.user).MyFocus == 1) {
                            if (index == -1) {
                                contacts.add((UserDbModel) data.user);
                            }
                        } else {
                            contacts.remove(data.user);
                        }
                        refreshList();
                    }
                }
            });
        }

        // Every list type observes ContactRefreshEvent, unlike the focus subscription above.
        refreshSubscription = EventBus.instance().observe(ContactRefreshEvent.class).subscribe(new Subscriber<ContactRefreshEvent>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ContactRefreshEvent data) {
                onRefresh(data);
            }

            // Reloads from the server through the base class, passing the recycler's load-more
            // footer.
            private void onRefresh(ContactRefreshEvent data) {
                reloadData(recyclerView.getLoadMoreFooterView());
            }
        });
    }

    /**
     * With contacts null, this shows the refresh indicator and reloads instead. Otherwise it sorts
     * contacts in place, so the field itself is reordered, and then replaces the adapter contents
     * with it.
     */
    public void refreshList() {
        if(contacts == null) {
            recyclerView.setRefreshing(true);
            reloadData(recyclerView.getLoadMoreFooterView());

        } else {
            adapter.clear();
            Collections.sort(contacts, new ContactComparator());
            adapter.setData(contacts);
        }
    }

    public void openAddContact() {
        ContactAddActivity.start((Activity) context);
    }

    public void openPhoneContact() {

        ContactPhoneActivity.start((Activity) context);
    }

    /**
     * Hands the current contacts, which may still be null, to the search screen.
     */
    public void openSearch() {
        ContactSearchActivity.start((BaseActivity)context, contacts);
    }

    public void openNewContact() {
        ContactNewActivity.start((Activity)context);
    }

    /**
     * Orders by sortLetters. A null value sorts after every non-null one; two nulls are equal.
     */
    class ContactComparator implements Comparator<UserDbModel> {
        @Override
        public int compare(UserDbModel o1, UserDbModel o2) {
            return compareByLetters(o1, o2);
        }

        public int compareByLetters(UserDbModel o1, UserDbModel o2) {
            if (o1.sortLetters != null && o2.sortLetters != null) {
                return o1.sortLetters.compareTo(o2.sortLetters);
            } else {
                // When exactly one side is null, Boolean.compare(false, true) is -1, so a user
                // with letters "B" sorts before one with none. Two nulls give 0.
                return Boolean.compare(o1.sortLetters == null, o2.sortLetters == null);
            }
        }
    }
}
