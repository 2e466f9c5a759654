/*
 * Callback fired after the user picks an option in either group; both current choices are passed
 * together every time.
 */
package com.ss.android.ugc.sicily.search.ui.widget;

import com.ss.android.ugc.sicily.search.model.SearchContentType;
import com.ss.android.ugc.sicily.search.model.SearchSortType;

import kotlin.Metadata;

@Metadata
public interface ItemSelectListener {
    void onSelectionChanged(SearchSortType searchSortType, SearchContentType searchContentType);
}
