package com.ss.android.ugc.aweme.im.sdk.relations.core.contacts;

import java.util.List;

/**
 * Receives the pages of a contact load: the first page, later pages, and the error of either.
 * hasMore tells whether another page can be loaded.
 */
public interface ContactLoadCallback<T> {
    void onLoadSuccess(List<T> list, boolean hasMore);

    void onLoadError(Throwable error);

    void onLoadMoreSuccess(List<T> list, boolean hasMore);

    void onLoadMoreError(Throwable error);

    /**
     * What a callback does with a page it has no use for: nothing. Implementations that only
     * want the first page forward the other callbacks here.
     */
    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <T> void onLoadError(ContactLoadCallback<T> callback, Throwable error) {
        }

        public static <T> void onLoadMoreSuccess(ContactLoadCallback<T> callback, List<T> list, boolean hasMore) {
        }

        public static <T> void onLoadMoreError(ContactLoadCallback<T> callback, Throwable error) {
        }
    }
}
