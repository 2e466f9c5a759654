/*
 * Supplies a built-in tab list for when no tabs are cached.
 */
package com.ss.android.ugc.sicily.homepage.ui.tab;

import com.ss.android.ugc.sicily.common.model.ItemTab;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface DefaultTabProvider {
    List<ItemTab> getDefaultTabs();
}
