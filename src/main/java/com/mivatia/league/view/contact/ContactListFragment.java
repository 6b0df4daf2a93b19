/*
 * Fragment showing a contact list backed by ContactListViewModel, with an index bar for jumping by
 * letter and, for category 1, a header row and a search entry. onCreateView creates the view
 * model, then setupRecyclerView builds the list and adapter, hands both to the view model and
 * calls initData. initIndexBar must come after that, because it reads recyclerView and adapter.
 * Loading goes through refreshList, either when the view is built while visible or later when
 * setUserVisibleHint reports visibility; dataLoaded stops the second path from loading again once
 * a load was started.
 */
package com.mivatia.league.view.contact;

import android.content.res.ColorStateList;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.draroro.util.KeyboardUtil;
import com.draroro.view.base.BaseListFragment;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.binding.AdapterContactBinding;
import com.mivatia.league.model.UserDbModel;
import com.mivatia.league.view.widget.IndexBar;
import com.mivatia.league.viewmodel.ContactListViewModel;

public class ContactListFragment extends BaseListFragment<ContactListViewModel> {
    private IndexBar indexBar;
    /**
     * Category read from the "obj" argument. 1 adds the contact header and shows search; any other
     * value hides search and skips the header.
     */
    int fragmentType = 1;
    private TextView searchView;
    /**
     * Set as soon as refreshList is requested, so later visibility hints do not trigger another
     * load.
     */
    private boolean dataLoaded = false;
    private AppCompatTextView overlayView;
    private RecyclerArrayAdapter.ItemView contactHeader;

    /**
     * Stores the category under "obj", which onCreate reads back into fragmentType.
     */
    public static ContactListFragment newInstance(int category) {
        Bundle bundle = new Bundle();
        bundle.putInt("obj", category);
        ContactListFragment fragment = new ContactListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initIndexBar(View rootView) {
        indexBar = findChildView(rootView, R.id.indexBar);
        overlayView = findChildView(rootView, R.id.overlay);
        overlayView.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getActivity(), R.color.colorYellow)));
        indexBar.setOverlayView(overlayView);
        indexBar.setRecyclerView(recyclerView);
        // The cast holds because setupRecyclerView always assigns a ContactAdapter. This call must
        // therefore run after setupRecyclerView, which sets both recyclerView and adapter.
        indexBar.setAdapter((SortedContactAdapter) adapter);
    }

    private void addContactHeader() {
        contactHeader = new ContactHeaderProvider(this);
        addHeader(contactHeader);
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches each row itself.
        View itemView = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_contact, parent, false);
        return new ContactViewHolder(itemView);
    }

    @Override
    protected void setupRecyclerView(View rootView) {
        recyclerView = findChildView(rootView, R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new ContactAdapter(this, getActivity());
        recyclerView.setAdapter(adapter);
        // Adapter and list are handed to the view model before initData, so initData runs with
        // both already set.
        getViewModel().adapter = adapter;
        getViewModel().recyclerView = recyclerView;
        getViewModel().initData();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key also falls back to category 1.
            fragmentType = bundle.getInt("obj", 1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_contact_list, container, false);
        // Created per view, before anything below calls getViewModel; bindEvents runs before the
        // list is set up.
        setViewModel(new ContactListViewModel(getActivity(), fragmentType));
        getViewModel().bindEvents();
        searchView = findChildView(rootView, R.id.searchTV);
        searchView.setOnClickListener(new ContactListSearchClickListener(this));
        setupRecyclerView(rootView);
        setupRefresh();
        if (fragmentType == 1) {
            addContactHeader();
            searchView.setVisibility(View.VISIBLE);
        } else {
            searchView.setVisibility(View.GONE);
        }
        initIndexBar(rootView);
        // If the fragment is already visible while its view is built, load now. An earlier
        // setUserVisibleHint(true) may have skipped loading because recyclerView was still null.
        if (getUserVisibleHint()) {
            dataLoaded = true;
            getViewModel().refreshList();
        }
        return rootView;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // These checks skip the load when the hint arrives before the view exists;
            // onCreateView then performs the load instead.
            if (getActivity() != null && !dataLoaded && recyclerView != null) {
                dataLoaded = true;
                getViewModel().refreshList();
            }
        }
    }

    class ContactViewHolder extends BaseViewHolder {
        // enclosing fragment, used by the row's listeners
        final ContactListFragment fragment = ContactListFragment.this;
        AdapterContactBinding binding;

        public ContactViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }

        @Override
        public void setData(Object data) {
            if (data instanceof UserDbModel) {
                UserDbModel model = (UserDbModel) data;
                // 50dp converted to pixels, so Glide decodes a square image sized for the avatar.
                int iconSize = KeyboardUtil.dpToPx(50.0F);
                Glide.with(getActivity())
                        .load(App.getInstance().resolvePicUrl(model.UserIcon))
                        .dontAnimate()
                        .placeholder(R.drawable.ic_default_user)
                        .override(iconSize, iconSize).into(binding.headerImage);
                binding.name.setText(model.NickName);
                // Hidden first because holders are recycled; it is shown again only on the first
                // row of a letter group.
                binding.index.setVisibility(View.GONE);
                // Header rows are subtracted to index the data list. With the contact header
                // present, adapter position 1 becomes data position 0.
                int position = getAdapterPosition() - ContactListFragment.this.adapter.getHeaderCount();
                if (position == 0) {
                    binding.index.setVisibility(View.VISIBLE);
                    // A sort letter of "|" is displayed as "#".
                    binding.index.setText("|".equals(model.sortLetters) ? "#" : model.sortLetters);
                } else {
                    // Previous data item, cast as UserDbModel like the current one.
                    UserDbModel oldModel = (UserDbModel) ContactListFragment.this.adapter.getItem(position - 1);
                    // Shows the letter only when the group changes. For example, previous "A" and
                    // current "B" shows "B", while previous "A" and current "A" keeps it hidden.
                    if (!model.sortLetters.endsWith(oldModel.sortLetters)) {
                        binding.index.setVisibility(View.VISIBLE);
                        binding.index.setText("|".equals(model.sortLetters) ? "#" : model.sortLetters);
                    }
                }
                // Always hidden in this list.
                binding.directorFans.setVisibility(View.GONE);
                // Listeners receive this holder and the row's model, so each tap acts on the right
                // contact.
                binding.clickView.setOnClickListener(new ContactClickListener(this, model));
                binding.clickView.setOnLongClickListener(new ContactLongClickListener(this, model));
            }
        }
    }
}
