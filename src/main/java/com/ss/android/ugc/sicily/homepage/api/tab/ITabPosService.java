/*
 * Contract for tab positions. It stores the current tab list and current tab id, looks up a tab by
 * id, switches by id or by index, reports the first tab to show and publishes switch events as
 * Integer values.
 */
package com.ss.android.ugc.sicily.homepage.api.tab;

import io.reactivex.Observable;

import com.ss.android.ugc.sicily.common.model.ItemTab;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface ITabPosService {

    void saveCurrentTabs(List<? extends ItemTab> currentTabs);

    ItemTab getTabInfo(String tabId);

    void switchTab(String targetTab);

    void switchTab(int index);

    void saveCurrentTabId(String currentTabId);

    String getFirstShowTabId();

    Observable<Integer> observeSwitchTab();
}
