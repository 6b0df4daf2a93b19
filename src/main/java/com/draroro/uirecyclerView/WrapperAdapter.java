/*
 * Wraps an inner RecyclerView adapter so the list always has four extra rows around its items: a
 * header view at position 0, a top layout at 1, the inner items from 2 onward, then a bottom
 * layout and a load-more layout as the last two rows. Each extra row gets one of four reserved
 * view types at the ends of the int range, and onCreateViewHolder maps those types back to the
 * fixed views. Other types, creations and binds pass to the inner adapter, with positions shifted
 * by two. A WrapperDataObserver relays the inner adapter's change events with the same shift, and
 * grid and staggered layouts give the extra rows the full width.
 */
package com.draroro.uirecyclerView;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class WrapperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final RecyclerView.Adapter innerAdapter;
    private final LinearLayout bottomLayout;
    private final LinearLayout topLayout;
    private final FrameLayout loadMoreLayout;
    private final HeaderView headerView;
    /**
     * Holds this wrapper, so notifications from the inner adapter reach the wrapper's own
     * observers.
     */
    private RecyclerView.AdapterDataObserver dataObserver = new WrapperDataObserver(this);

    public WrapperAdapter(RecyclerView.Adapter adapter, HeaderView headerView, LinearLayout topLayout, LinearLayout bottomLayout, FrameLayout loadMoreLayout) {
        this.innerAdapter = adapter;
        this.headerView = headerView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.loadMoreLayout = loadMoreLayout;
        // Because this is registered here, every change reported by the inner adapter is
        // forwarded, and the wrapper needs no separate notification for inner data.
        this.innerAdapter.registerAdapterDataObserver(dataObserver);
    }

    /**
     * True for the four reserved types: Integer.MIN_VALUE, MIN_VALUE + 1, MAX_VALUE - 1 and
     * MAX_VALUE. These are used by the header, top, bottom and load-more rows. If an inner adapter
     * returned one of these types, it would get the fixed view's holder instead of its own.
     */
    final boolean isSpecialViewType(int viewType) {
        return viewType == Integer.MIN_VALUE || viewType == -2147483647 || viewType == 2147483646 || viewType == Integer.MAX_VALUE;
    }

    public RecyclerView.Adapter getWrappedAdapter() {
        return this.innerAdapter;
    }

    @Override
    public int getItemCount() {
        // The four fixed rows are always added, so an empty inner adapter still yields four rows:
        // header 0, top 1, bottom 2, load-more 3.
        return innerAdapter.getItemCount() + 4;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (position == 0) {
            viewType = Integer.MIN_VALUE;
        } else if (position == 1) {
            viewType = -2147483647;
        } else if (1 < position && position < innerAdapter.getItemCount() + 2) {
            viewType = innerAdapter.getItemViewType(position - 2);
        } else if (position == innerAdapter.getItemCount() + 2) {
            viewType = 2147483646;
        } else {
            // Only count + 3 is left as a valid position here. Anything past it, or any negative
            // position, reaches this branch and throws.
            if (position != innerAdapter.getItemCount() + 3) {
                throw new IllegalArgumentException("Wrong type! Position = " + position);
            }
            viewType = Integer.MAX_VALUE;
        }

        return viewType;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            // Lets the grid layout ask each position for its span, so the reserved rows stretch
            // across every column.
            glm.setSpanSizeLookup(new WrapperSpanSizeLookup(this, recyclerView, glm));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only inner positions are bound; the four fixed rows show their views exactly as they
        // were passed in.
        if (1 < position && position < innerAdapter.getItemCount() + 2) {
            innerAdapter.onBindViewHolder(holder, position - 2);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == Integer.MIN_VALUE) {
            return new HeaderHolder(headerView);
        } else if (viewType == -2147483647) {
            return new TopHolder(topLayout);
        } else if (viewType == 2147483646) {
            return new BottomHolder(bottomLayout);
        } else if (viewType == Integer.MAX_VALUE) {
            return new LoadMoreHolder(loadMoreLayout);
        }
        // Any non-reserved type came from the inner adapter's getItemViewType, so the inner
        // adapter creates the holder.
        return innerAdapter.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // The type is recomputed from the layout position. Reserved rows are marked full-span only
        // under a StaggeredGridLayoutManager, whose layout params carry that flag; grid layouts
        // are handled by the span lookup instead.
        int type = getItemViewType(holder.getLayoutPosition());
        if (isSpecialViewType(type)) {
            ViewGroup.LayoutParams param = holder.itemView.getLayoutParams();
            if (param instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) param).setFullSpan(true);
            }
        }
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        public HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    static class TopHolder extends RecyclerView.ViewHolder {
        public TopHolder(View itemView) {
            super(itemView);
        }
    }

    static class BottomHolder extends RecyclerView.ViewHolder {
        public BottomHolder(View itemView) {
            super(itemView);
        }
    }

    static class LoadMoreHolder extends RecyclerView.ViewHolder {
        public LoadMoreHolder(View itemView) {
            super(itemView);
        }
    }
}
