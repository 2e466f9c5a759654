/*
 * Describes one search result tab: its title, type code, width limit, whether it is searchable,
 * and a factory for its page.
 */
package com.ss.android.ugc.sicily.search.model;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.sicily.search.ui.widget.Limit;

import kotlin.Metadata;

@Metadata
public interface SearchTab {
    Fragment createFragment();

    String getTitle();

    String getType();

    Limit getWidthSpec();

    boolean isSearchable();
}
