package com.ss.android.ugc.aweme.base.widget.swipe.refresh.layout.api;

/**
 * Callbacks of the pull-to-refresh layouts.
 */
public interface RefreshContract {
    /**
     * Told when the user pulls the list to load it again.
     */
    interface OnRefreshListener {
        void onRefresh();
    }
}
