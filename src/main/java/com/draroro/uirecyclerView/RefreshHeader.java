package com.draroro.uirecyclerView;

/**
 * A pull-to-refresh header told each change of the pull state.
 */
public interface RefreshHeader {

    void onPrepare(boolean movingToRefreshing, int headerHeight, int y);

    void onPositionChange(boolean isComplete, boolean isTouch, int y);

    void onRefreshing();

    void onComplete();

    void onHide();

    void onIdle();
}
