/*
 * Enumerates the feed contexts a request can name: a default, the home page, and four profile
 * variants.
 */
package com.ss.android.ugc.core.feedapi;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum FeedScene {
    DEFAULT,
    HOMEPAGE,
    PROFILE_COLLECTION,
    PROFILE_POST,
    PROFILE_PRIVATE,
    PROFILE_FAVORITE;
    
    public static ChangeQuickRedirect changeQuickRedirect;

    private FeedScene() {
    }
}
