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

import com.draroro.uirecyclerView.UIAdapter;
import com.draroro.uirecyclerView.UIRecyclerView;
import com.draroro.uirecyclerView.UIViewHolder;
import com.draroro.util.ViewUtils;
import com.draroro.view.base.BaseRecyclerActivity;
import com.mivatia.league.R;
import com.mivatia.league.circle.viewmodel.CircleSearchViewModel;
import com.mivatia.league.databinding.LayoutHeaderCircleSearchBinding;
import com.mivatia.league.model.CircleModel;
import com.mivatia.league.model.HotkeyModel;
import com.mivatia.league.model.ResponseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Keyword search over circles near a given location. Hot keywords sit in a header until a search
 * clears it.
 */
public class CircleSearchActivity extends BaseRecyclerActivity<CircleSearchViewModel> {
    private LayoutHeaderCircleSearchBinding headerBinding;
    private EditText searchInput;

    @Override
    public void init() {
        setContentView(R.layout.activity_circle_search);
        setViewModel(new CircleSearchViewModel(this));

        initToolbar();
        initRecyclerView();
        initLoadMore();
        initHeader();
        addEmptyView();

        // "other" carries latitude and "extra" longitude, matching start(). Missing values default
        // to 0.
        getViewModel().searchCategoryId = getIntent().getIntExtra("obj", 0);
        getViewModel().searchLatitude = getIntent().getDoubleExtra("other", 0);
        getViewModel().searchLongitude = getIntent().getDoubleExtra("extra", 0);
    }

    private void addEmptyView() {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_empty_circle, null, false);
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText("附近没有你要搜索的相关内容，快来抢沙发～");
        addEmpty(view);
    }

    @Override
    public UIViewHolder createHolder(ViewGroup parent, int viewType) {
        return new CircleList.CircleRecyclerAdapter(this, getViewModel(), DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.adapter_circle, parent, false), viewType);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_location_search, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_search) {
            search();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();

        searchInput = (EditText) findView(R.id.toolbarSearch);
        searchInput.setHint("请输入关键字");
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the box resets the screen: keyword, results and loading indicator are
                // cleared, and the hot-key header is added again.
                if (s != null && !TextUtils.isEmpty(s.toString())) {
                    getViewModel().searchKeyword = s.toString();
                } else {
                    getViewModel().searchKeyword = "";
                    adapter.clear();
                    getViewModel().setLoadingVisible(false);
                    addHeader(headerBinding.getRoot());
                }
            }
        });
    }

    /**
     * Kept in a field so the same header can be re-added after clearHeader removes it.
     */
    private void initHeader() {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_header_circle_search, null, false);
        addHeader(headerBinding.getRoot());
        getViewModel().loadHotkeys(this::showHotKeys);
    }

    /**
     * Removes every header view, the hot-key header included.
     */
    private void clearHeader() {
        recyclerView.getHeaderContainer().removeAllViews();
    }

    @Override
    protected void initRecyclerView() {
        recyclerView = (UIRecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // View type is 1 for circles with at least one image. It is 0 for all other items,
        // including non-circle ones.
        adapter = new UIAdapter(this) {
            @Override
            public UIViewHolder onCreateHolder(ViewGroup parent, int viewType) {
                return CircleSearchActivity.this.createHolder(parent, viewType);
            }

            @Override
            public int getItemViewType(int position) {
                Object object = getItem(position);
                int type = 0;
                if (object instanceof CircleModel) {
                    CircleModel model = (CircleModel) object;
                    ArrayList<CircleModel.CirclesImgModel> imgs = model.getCirclesImgList();
                    if (imgs != null && imgs.size() != 0) {
                        type = 1;
                    }
                }
                return type;
            }
        };
        recyclerView.setIAdapter(adapter);
        // The view model gets the adapter and list before initList so it can fill in results
        // itself.
        getViewModel().adapter = adapter;
        getViewModel().recyclerView = recyclerView;
        getViewModel().initList();
    }

    private void search() {
        // A search runs only while the keyword is non-empty; otherwise nothing happens.
        if (!TextUtils.isEmpty(getViewModel().searchKeyword)) {
            clearHeader();
            getViewModel().subscribeLocation();
        }
    }

    /**
     * Setting the text already fires the watcher. searchKeyword is still assigned directly before
     * search() reads it.
     */
    void onHotKeyClicked(HotkeyModel model, View view) {
        ViewUtils.setText(searchInput, model.HotKeyword);
        getViewModel().searchKeyword = model.HotKeyword;
        search();
    }

    /**
     * Each call appends one TextView per hot keyword to the container without clearing it first.
     */
    void showHotKeys(ResponseModel model) {
        List list = model.rows;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            HotkeyModel keyword = (HotkeyModel) list.get(i);
            TextView tv = new TextView(this);
            tv.setText(keyword.HotKeyword);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(ViewUtils.dp2px(12.0F), ViewUtils.dp2px(6.0F), ViewUtils.dp2px(12.0F), ViewUtils.dp2px(6.0F));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tv.setBackgroundResource(R.drawable.stroke_search_hot);
            tv.setOnClickListener(v -> onHotKeyClicked(keyword, v));
            headerBinding.hotKeyContainer.addView(tv);
        }
    }

    private int currentPage = 0;

    public static void start(Activity context, int categoryId, double latitude, double longitude) {
        Intent starter = new Intent(context, CircleSearchActivity.class);
        starter.putExtra("obj", categoryId);
        starter.putExtra("other", latitude);
        starter.putExtra("extra", longitude);
        context.startActivity(starter);
    }
}
