/*
 * Lets the user search for a place in a given city and returns the chosen PoiInfo to the caller.
 * One adapter serves two modes chosen by searchMode: 0 lists saved search-history strings with a
 * "clear history" footer, and 1 lists PoiInfo results loaded by LocationSearchViewModel.refresh.
 * Typing only records the keyword; the search runs from the menu's search action or from tapping a
 * history entry, and both switch to mode 1 first. Clearing the text box switches back to history.
 * Tapping a result sets RESULT_OK with the PoiInfo under "obj" and finishes.
 */
package com.mivatia.league.circle.view;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.draroro.uirecyclerView.UIRecyclerAdapter;
import com.draroro.uirecyclerView.UIRecyclerView;
import com.draroro.uirecyclerView.UIRecyclerViewHolder;
import com.draroro.util.ViewUtils;
import com.draroro.view.base.BaseListActivity;
import com.draroro.view.base.BindingViewHolder;
import com.mivatia.league.App;
import com.mivatia.league.R;
import com.mivatia.league.circle.viewmodel.LocationSearchViewModel;
import com.mivatia.league.databinding.ItemHistoryBinding;
import com.mivatia.league.databinding.ItemPoiResultBinding;

import java.util.ArrayList;

public class LocationSearchActivity extends BaseListActivity<LocationSearchViewModel> {
    // 0 shows the search history, 1 shows the search results
    private int searchMode = 0;
    /**
     * Kept so that picking a history entry can copy its text into the box.
     */
    private EditText searchInput;

    public static void start(Activity activity, String city) {
        Intent intent = new Intent(activity, LocationSearchActivity.class);
        intent.putExtra("obj", city);
        // Request code 257; the city under "obj" is read in initView and stored on the view model.
        activity.startActivityForResult(intent, 257);
    }

    /**
     * Resets the list to history mode: clears the adapter and the view model's data and sets
     * offset back to 0, so a later search starts from the first page.
     */
    private void loadHistory() {
        searchMode = 0;
        adapter.clear();
        getViewModel().clear();
        getViewModel().offset = 0;
        ArrayList<String> histories = App.getInstance().getSearchHistory();
        // The clear-history footer is added only when there is history, in place of any old one;
        // otherwise any old footer is removed.
        if (histories != null && histories.size() != 0) {
            clearFooter();
            addClearHistoryItem();
            adapter.addAll(histories);
        } else {
            clearFooter();
            adapter.notifyDataSetChanged();
        }
        // History is not paged, so paging is turned off until a search runs.
        getViewModel().setLoadMoreEnabled(false);
    }

    /**
     * Builds the footer row: -1 is full width, the height is 45dp, and tapping it calls
     * onClearHistoryClick.
     */
    private void addClearHistoryItem() {
        TextView view = new TextView(this);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, ViewUtils.dp2px(45));
        view.setText("清空历史记录");
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundResource(R.drawable.selector_whitebg_item_click);
        view.setOnClickListener(this::onClearHistoryClick);
        view.setLayoutParams(params);
        addFooterView(view);
    }

    /**
     * Removes every view in the footer container, so at most one clear footer is present after
     * addClearHistoryItem.
     */
    private void clearFooter() {
        recyclerView.getFooterContainer().removeAllViews();
    }

    /**
     * The holder type comes from searchMode, not viewType. The adapter reports searchMode as the
     * view type, so a holder built for one mode is not reused for rows of the other.
     */
    @Override
    public UIRecyclerViewHolder onCreateItemHolder(ViewGroup parent, int viewType) {
        if (searchMode == 0) {
            return new HistoryViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.adapter_search_history, parent, false));
        } else {
            return new PoiResultViewHolder(DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.adapter_location_search_result, parent, false));
        }
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        // Must come after super.initToolbar, which sets up the toolbar containing this field.
        searchInput = (EditText) findView(R.id.toolbarSearch);
        searchInput.setHint("小区/大厦/学校/街道");
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Runs after every edit, including the setText in onHistoryPick.
            @Override
            public void afterTextChanged(Editable editable) {
                // Only an empty box counts as empty here; text of spaces only is kept as the
                // keyword.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    getViewModel().keyword = editable.toString();
                } else {
                    // Emptying the box drops the keyword and shows the history again.
                    getViewModel().keyword = "";
                    loadHistory();
                }
            }
        });
    }

    class PoiResultViewHolder extends BindingViewHolder<ItemPoiResultBinding> {
        public PoiResultViewHolder(ItemPoiResultBinding binding) {
            super(binding);
        }

        /**
         * Hands the tapped PoiInfo back to the activity that called start, under "obj".
         */
        void onPoiClick(PoiInfo poi, View view) {
            Intent intent = new Intent();
            intent.putExtra("obj", poi);
            setResult(RESULT_OK, intent);
            finish();
        }

        @Override
        public void bind(Object data) {
            // Items that are not PoiInfo are skipped, so the row keeps whatever it showed before.
            if (data instanceof PoiInfo) {
                PoiInfo poi = (PoiInfo) data;
                ((ItemPoiResultBinding) getBinding()).textName.setText(poi.name);
                ((ItemPoiResultBinding) getBinding()).textAddress.setText(poi.address);
                ((ItemPoiResultBinding) getBinding()).layoutItem.setOnClickListener(view -> onPoiClick(poi, view));
            }
        }
    }

    class HistoryViewHolder extends BindingViewHolder<ItemHistoryBinding> {
        public HistoryViewHolder(ItemHistoryBinding binding) {
            super(binding);
        }

        @Override
        public void bind(Object data) {
            if (data instanceof String) {
                String item = (String) data;
                ((ItemHistoryBinding) getBinding()).textHistory.setText(item);
                ((ItemHistoryBinding) getBinding()).layoutItem.setOnClickListener(view -> onHistoryPick(data, view));
                ((ItemHistoryBinding) getBinding()).buttonDelete.setOnClickListener(view -> onHistoryRemove(item, view));
            }
        }

        /**
         * Setting the text fires afterTextChanged, which stores the same keyword. searchMode is
         * set to 1 before refresh, so the incoming rows get result holders.
         */
        void onHistoryPick(Object data, View view) {
            ViewUtils.setText(searchInput, (String) data);
            clearFooter();
            getViewModel().keyword = (String) data;
            searchMode = 1;
            getViewModel().refresh();
        }

        /**
         * Removes one entry from both the stored list and the list on screen. A null stored list
         * is treated as empty.
         */
        void onHistoryRemove(String history, View view) {
            ArrayList<String> histories = App.getInstance().getSearchHistoryList();
            if (histories == null) {
                histories = new ArrayList<>();
            }
            histories.remove(history);
            // The list is saved in ArrayList.toString form; for example, removing "park" from
            // ["park", "mall"] saves "[mall]".
            App.getInstance().saveSearchHistoryList(histories.toString());
            adapter.remove(history);
            // After the last row is removed, the clear footer goes too, so it never appears under
            // an empty list.
            if (adapter.getItemCount() == 0) {
                clearFooter();
            }
        }
    }

    void onClearHistoryClick(View view) {
        // Stores an empty string as the history and empties the list and footer, without leaving
        // history mode.
        App.getInstance().setSearchHistory("");
        clearFooter();
        adapter.clear();
    }

    @Override
    protected void initRecyclerView() {
        recyclerView = (UIRecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gives every row the current searchMode as its view type and delegates holder
        // creation to onCreateItemHolder.
        adapter = new UIRecyclerAdapter(this) {

            @Override
            public int getItemViewType(int position) {
                return searchMode;
            }

            @Override
            public UIRecyclerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                return LocationSearchActivity.this.onCreateItemHolder(parent, viewType);
            }
        };
        recyclerView.setIAdapter(adapter);
        // The view model needs the adapter and recyclerView before init, because it fills the list
        // through them.
        getViewModel().adapter = adapter;
        getViewModel().recyclerView = recyclerView;
        getViewModel().init();
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_location_search);
        // The view model is set first because the text listener added in initToolbar and
        // initRecyclerView both use it.
        setViewModel(new LocationSearchViewModel(this));
        initToolbar();
        initRecyclerView();
        initData();
        // History is shown as soon as the screen opens; the city is stored after this.
        loadHistory();
        getViewModel().city = getIntent().getStringExtra("obj");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_location_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();
        boolean result;
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_search) {
            // Runs the search with the keyword last stored by the text listener; the footer is
            // removed because results have no clear row.
            clearFooter();
            searchMode = 1;
            getViewModel().refresh();

            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }

        return result;
    }
}
