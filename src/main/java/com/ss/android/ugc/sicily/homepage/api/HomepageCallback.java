/*
 * Listener for homepage view-state events that is also told the tab id and sub-tab id whenever the
 * tab changes.
 */
package com.ss.android.ugc.sicily.homepage.api;

import com.ss.android.ugc.sicily.common.ui.base.ViewStateListener;

import kotlin.Metadata;

@Metadata
public interface HomepageCallback extends ViewStateListener {

    void onTabChanged(String tabId, String subTabId);

}
