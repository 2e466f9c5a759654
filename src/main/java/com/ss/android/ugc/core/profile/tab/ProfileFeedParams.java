/*
 * Provides typed setters over FeedParams for profile feed requests; each setter writes one string
 * key that fetchers read back by the same name. PrivateFeedRepository.fetch depends on
 * "max_cursor" and "min_cursor" matching the keys written here. The cursor setters take long
 * values, while setCursor takes an int under its own "cursor" key.
 */
package com.ss.android.ugc.core.profile.tab;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.feedapi.data.FeedParams;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class ProfileFeedParams extends FeedParams {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public ProfileFeedParams() {
        super(null, 1, null);
    }

    public final void setMinCursor(long minCursor) {
        if (PatchProxy.proxy(new Object[]{new Long(minCursor)}, this, changeQuickRedirect, false, 43271).isSupported) {
            return;
        }
        // fetch reads this key back and uses 0 when it is missing or not a Long.
        put("min_cursor", minCursor);
    }

    public final void setUserId(String userId) {
        if (PatchProxy.proxy(new Object[]{userId}, this, changeQuickRedirect, false, 43272).isSupported) {
            return;
        }
        put("user_id", userId);
    }

    public final void setCursor(int cursor) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(cursor)}, this, changeQuickRedirect, false, 43273).isSupported) {
            return;
        }
        put("cursor", cursor);
    }

    public final void setMaxCursor(long maxCursor) {
        if (PatchProxy.proxy(new Object[]{new Long(maxCursor)}, this, changeQuickRedirect, false, 43274).isSupported) {
            return;
        }
        put("max_cursor", maxCursor);
    }
}
