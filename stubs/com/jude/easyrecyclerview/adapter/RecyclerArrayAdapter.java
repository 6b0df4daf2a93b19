package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.LayoutRes;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Stand-in for EasyRecyclerView's adapter.RecyclerArrayAdapter (the library is not served by any
 * registry). A list adapter over an ArrayList with header rows, footer rows and one load-more row
 * after them. The load-more row shows the "more" view (its showing asks the OnLoadMoreListener for
 * the next page), the "no more" view after stopMore(), or the error view after pauseMore(). It
 * appears only while the list holds data. The aliases at the end are the other names the app calls.
 */
public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private static final int STATUS_MORE = 0;
    private static final int STATUS_NO_MORE = 1;
    private static final int STATUS_ERROR = 2;
    // View types of the extra rows: header i is TYPE_HEADER - i, footer i is TYPE_FOOTER - i and the
    // load-more row is TYPE_STATUS - status. Item view types must not be this low.
    private static final int TYPE_HEADER = -1000;
    private static final int TYPE_FOOTER = -2000;
    private static final int TYPE_STATUS = -3000;

    protected List<T> mObjects = new ArrayList<>();
    private final ArrayList<ItemView> headers = new ArrayList<>();
    private final ArrayList<ItemView> footers = new ArrayList<>();
    private final View[] statusViews = new View[3];
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Context context;
    private OnLoadMoreListener loadMoreListener;
    private OnItemClickListener itemClickListener;
    private int status = STATUS_MORE;
    private boolean loadingMore = false;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public int getViewType(int position) {
        return 0;
    }

    public Context getContext() {
        return context;
    }

    // --- headers, footers and the load-more row

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyDataSetChanged();
    }

    public void addFooter(ItemView view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public View setMore(@LayoutRes int res, OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
        return setStatusView(STATUS_MORE, res);
    }

    public View setNoMore(@LayoutRes int res) {
        return setStatusView(STATUS_NO_MORE, res);
    }

    public View setError(@LayoutRes int res) {
        return setStatusView(STATUS_ERROR, res);
    }

    private View setStatusView(int which, int res) {
        statusViews[which] = LayoutInflater.from(context).inflate(res, new FrameLayout(context), false);
        notifyDataSetChanged();
        return statusViews[which];
    }

    /**
     * The more view, shown while further pages may follow (null before setMore).
     */
    public View getMoreView() {
        return statusViews[STATUS_MORE];
    }

    /**
     * All data is loaded: the load-more row shows the "no more" view.
     */
    public void stopMore() {
        setStatus(STATUS_NO_MORE);
    }

    /**
     * Loading the next page failed: the load-more row shows the error view.
     */
    public void pauseMore() {
        setStatus(STATUS_ERROR);
    }

    /**
     * Back to the more view, which asks for the next page again when it shows.
     */
    public void resumeMore() {
        setStatus(STATUS_MORE);
    }

    private void setStatus(int status) {
        this.status = status;
        loadingMore = false;
        notifyDataSetChanged();
    }

    private boolean hasStatusRow() {
        return mObjects.size() > 0 && statusViews[status] != null;
    }

    // --- data

    public void add(T object) {
        mObjects.add(object);
        onDataChanged();
    }

    /**
     * An empty page means there is no more: the load-more row then shows the "no more" view.
     */
    public void addAll(Collection<? extends T> collection) {
        if (collection == null || collection.isEmpty()) {
            status = STATUS_NO_MORE;
        } else {
            mObjects.addAll(collection);
        }
        onDataChanged();
    }

    public void insert(T object, int index) {
        mObjects.add(index, object);
        onDataChanged();
    }

    public void update(T object, int index) {
        mObjects.set(index, object);
        onDataChanged();
    }

    public void remove(T object) {
        mObjects.remove(object);
        onDataChanged();
    }

    public void remove(int position) {
        mObjects.remove(position);
        onDataChanged();
    }

    public void clear() {
        mObjects.clear();
        status = STATUS_MORE;
        onDataChanged();
    }

    public T getItem(int position) {
        return mObjects.get(position);
    }

    public int getPosition(T item) {
        return mObjects.indexOf(item);
    }

    public int getCount() {
        return mObjects.size();
    }

    private void onDataChanged() {
        loadingMore = false;
        notifyDataSetChanged();
    }

    // --- RecyclerView.Adapter

    @Override
    public int getItemCount() {
        return headers.size() + mObjects.size() + footers.size() + (hasStatusRow() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER - position;
        }
        position -= headers.size();
        if (position < mObjects.size()) {
            return getViewType(position);
        }
        position -= mObjects.size();
        if (position < footers.size()) {
            return TYPE_FOOTER - position;
        }
        return TYPE_STATUS - status;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType <= TYPE_STATUS) {
            view = statusViews[TYPE_STATUS - viewType];
        } else if (viewType <= TYPE_FOOTER) {
            view = footers.get(TYPE_FOOTER - viewType).onCreateView(parent);
        } else if (viewType <= TYPE_HEADER) {
            view = headers.get(TYPE_HEADER - viewType).onCreateView(parent);
        } else {
            BaseViewHolder holder = OnCreateViewHolder(parent, viewType);
            holder.ownerAdapter = this;
            if (itemClickListener != null) {
                holder.itemView.setOnClickListener(new RowClickListener(this, holder));
            }
            return holder;
        }
        if (view.getLayoutParams() == null) {
            // Views inflated without a parent span the list's width.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType <= TYPE_STATUS) {
            if (status == STATUS_MORE && !loadingMore && loadMoreListener != null) {
                // The more view is showing: ask for the next page once, after this layout pass.
                loadingMore = true;
                handler.post(new LoadMoreRequest(loadMoreListener));
            }
        } else if (viewType <= TYPE_FOOTER) {
            footers.get(TYPE_FOOTER - viewType).onBindView(holder.itemView);
        } else if (viewType <= TYPE_HEADER) {
            headers.get(TYPE_HEADER - viewType).onBindView(holder.itemView);
        } else {
            holder.setData(getItem(position - headers.size()));
        }
    }

    // --- other names the app uses for the calls above

    public int indexOf(T item) {
        return getPosition(item);
    }

    public void removeAt(int position) {
        remove(position);
    }

    public void add(T object, int index) {
        insert(object, index);
    }

    public void setData(Collection<? extends T> collection) {
        addAll(collection);
    }

    public void addItems(Collection<? extends T> collection) {
        addAll(collection);
    }

    public void clearItems() {
        clear();
    }

    public void clearAll() {
        clear();
    }

    /**
     * Replaces the data with the given items.
     */
    public void setItems(Collection<? extends T> collection) {
        mObjects.clear();
        addAll(collection);
    }

    static class LoadMoreRequest implements Runnable {
        final OnLoadMoreListener listener;

        LoadMoreRequest(OnLoadMoreListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.onLoadMore();
        }
    }

    static class RowClickListener implements View.OnClickListener {
        final RecyclerArrayAdapter adapter;
        final BaseViewHolder holder;

        RowClickListener(RecyclerArrayAdapter adapter, BaseViewHolder holder) {
            this.adapter = adapter;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            adapter.itemClickListener.onItemClick(holder.getAdapterPosition() - adapter.getHeaderCount());
        }
    }
}
