package com.ss.android.ugc.aweme.im.sdk.relations.core.contacts;

/**
 * A paged list of contacts: refresh reads it again from its first page, loadMore reads the next
 * page while hasMore says there is one.
 */
public interface ContactLoader<T> {
    boolean hasMore();

    boolean isEmpty();

    void refresh();

    void loadMore();
}
