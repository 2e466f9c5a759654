package com.ss.android.ugc.aweme.base.ui.callback;

/**
 * Told when a page starts loading and when it has finished and is ready to show.
 */
public interface PageController {
    void onLoadStart();

    void onLoadFinish();
}
