/*
 * FeedParams variant, built with an empty constructor argument, that adds typed setters for the
 * cursor and level values; each setter stores its value under a fixed key through put.
 */
package com.ss.android.ugc.core.feed.repository;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.core.feedapi.data.FeedParams;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FeedRequestParams extends FeedParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    /**
     * Each setter first offers the call to the patch proxy and stores nothing when the proxy
     * handles it.
     */
    public final void setCursor(long j) {
        if (PatchProxy.proxy(new Object[]{Long.valueOf(j)}, this, changeQuickRedirect, false, 42275).isSupported) {
            return;
        }
        put("cursor", j);
    }

    public final void setLevel(int i) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, 42274).isSupported) {
            return;
        }
        put("level", i);
    }

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Passes "" where FeedRepository passes its channel id.
     */
    public FeedRequestParams() {
        super("");
    }
}
