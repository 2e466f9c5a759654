/*
 * Contract for search paging: it decides whether a sort and content type pair should be requested
 * and receives has-more and offset updates.
 */
package com.ss.android.ugc.sicily.search.data;

import com.ss.android.ugc.sicily.search.model.SearchContentType;
import com.ss.android.ugc.sicily.search.model.SearchSortType;

import kotlin.Metadata;

@Metadata
public interface SearchPagingListener {
    boolean shouldRequest(SearchSortType searchSortType, SearchContentType searchContentType);

    void onHasMoreChanged(boolean hasMore);

    void onOffsetChanged(int offset);
}
