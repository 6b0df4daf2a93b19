/*
 * Shows the discover list: onCreateView builds the WelfareViewModel, sets up the list and refresh,
 * fills the adapter from the rows the App has saved, then asks the view model to load. Each
 * DiscoverHolder draws a row's name and image and attaches a DiscoverClickListener, which routes
 * by the TYPE_ constants.
 */
package com.mivatia.league.view.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.draroro.view.base.BaseListFragment;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.model.DiscoverModel;
import com.mivatia.league.viewmodel.WelfareViewModel;

/**
 * The discover tab: the rows the server lists, each opening the screen its TypeName names.
 */
public class DiscoverFragment extends BaseListFragment<WelfareViewModel> {

    /**
     * TypeName values that open the app's own screens; any other row opens its Url.
     */
    static final String TYPE_SCARE = "scare";
    static final String TYPE_GOLD = "gold";
    static final String TYPE_DIVIDEND = "dividend";

    public static DiscoverFragment newInstance() {
        return new DiscoverFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Created first, so loadList below can reach it through getViewModel.
        setViewModel(new WelfareViewModel(getActivity()));

        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        setupRecyclerView(view);
        setupRefresh();
        // The rows saved by the last load show until the new ones arrive.
        adapter.addAll(App.getInstance().getDiscover());
        getViewModel().loadList();
        return view;
    }

    @Override
    public BaseViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row uses a DiscoverHolder, whose constructor inflates
        // adapter_discover into parent.
        return new DiscoverHolder(parent);
    }

    class DiscoverHolder extends BaseViewHolder<DiscoverModel> {

        final ImageView image;
        final TextView name;

        DiscoverHolder(ViewGroup parent) {
            super(parent, R.layout.adapter_discover);
            image = (ImageView) itemView.findViewById(R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
        }

        @Override
        public void setData(DiscoverModel model) {
            name.setText(model.Name);
            // The image path goes through resolvePicUrl, and the placeholder shows while the
            // picture loads.
            Glide.with(getActivity()).load(App.getInstance().resolvePicUrl(model.Image))
                    .placeholder(R.drawable.ic_default_image).into(image);
            // A new listener is set on each bind, so a reused holder opens the model just bound
            // and not an earlier one.
            itemView.setOnClickListener(new DiscoverClickListener(DiscoverFragment.this, model));
        }
    }
}
