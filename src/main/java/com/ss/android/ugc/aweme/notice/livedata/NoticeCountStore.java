package com.ss.android.ugc.aweme.notice.livedata;

import kotlin.Metadata;

/**
 * Global notice data store
 *
 * @Feature: holds global notice count state
 * @Level: App level scope
 * @Thread-safe: only modified by main-thread
 * @Lifecycle: as the app process
 * @Dependencies: {@link NoticeCountCache}
 */
@Metadata
public final class NoticeCountStore extends NoticeCountCache {
    /**
     * The single app-wide store, created once when the class is loaded.
     */
    public static final NoticeCountStore instance;

    static {
        instance = new NoticeCountStore();
    }
}
