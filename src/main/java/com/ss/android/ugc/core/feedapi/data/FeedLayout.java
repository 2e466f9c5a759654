/*
 * Two feed layouts, each carrying an int type code equal to its ordinal: Single is 0 and TWO_ROW
 * is 1.
 */
package com.ss.android.ugc.core.feedapi.data;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum FeedLayout {
    Single(0),
    TWO_ROW(1);
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int type;

    private FeedLayout(int i) {
        this.type = i;
    }

    public final int getType() {
        return this.type;
    }
}
