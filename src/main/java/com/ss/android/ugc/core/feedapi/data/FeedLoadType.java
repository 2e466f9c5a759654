/*
 * Two feed load kinds, each carrying a fixed int code that getType returns: REFRESH is 1 and
 * LOAD_MORE is 2.
 */
package com.ss.android.ugc.core.feedapi.data;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum FeedLoadType {
    REFRESH(1),
    LOAD_MORE(2);
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int type;

    public final int getType() {
        return this.type;
    }

    FeedLoadType(int type) {
        this.type = type;
    }
}
