package com.ss.android.ugc.aweme.base.ui.widget.refresh.swipe.core;

/**
 * The listener types of the pull-to-refresh layouts.
 */
public interface RefreshLayout {
    /**
     * Told when a pull by the user starts a refresh.
     */
    interface RefreshListener {
        void onRefresh();
    }

    /**
     * Set on a layout that moves its content itself; while one is set, the layout leaves its own
     * scrolling and ball animation alone.
     */
    interface SwipeChangeListener {
    }
}
