/*
 * Sort orders for search results, each pairing a display title with a type code. The codes differ
 * from the constant names: NEW gives newest and HOT gives hottest.
 */
package com.ss.android.ugc.sicily.search.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum SearchSortType {
    ALL("综合", "all"),
    NEW("最新", "newest"),
    HOT("最热", "hottest");
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String title;
    public final String type;

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    private SearchSortType(String title, String type) {
        this.title = title;
        this.type = type;
    }
}
