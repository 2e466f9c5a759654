/*
 * Contract for a homepage tab screen: it reports its tab id and Fragment, refreshes for a given
 * tab id, and switches to a sub-tab by id.
 */
package com.ss.android.ugc.sicily.homepage.navigation;

import androidx.fragment.app.Fragment;

import kotlin.Metadata;

/**
 * 主页tab界面接口
 */
@Metadata
public interface TabPage {

    void refreshTab(String tabId);

    /**
     * 返回主页这个tab的id
     */
    String getTabId();

    /**
     * 返回主页对应tabId的fragment实例
     */
    Fragment getTabFragment();

    /**
     * 切换到相应的tab
     */
    void switchTab(String subTabId);

}
