/*
 * Holds one page of search items with its paging state: page number, whether more pages exist and
 * a timestamp. The constructor overrides the default page of 1, and items stays null until filled.
 */
package com.ss.android.ugc.aweme.im.search.model2;

import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class PagedList<T> {
    public static final Companion Companion = new Companion(null);
    public long timestamp;
    public boolean hasMore;
    public List<? extends T> items;
    public int page = 1;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public PagedList(int page) {
        this.page = page;
    }
}
