/*
 * URL parameter set for feed requests. Its setters write fixed keys such as pull_type, pull_count,
 * feed_style, source and from_item_id through the inherited put, and each setter first defers to
 * the PatchProxy redirect. The value-returning setters hand back whatever put returns.
 */
package com.ss.android.ugc.core.feedapi.data;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.common.model.UrlParams;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public class FeedParams extends UrlParams {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public FeedParams(String str) {
        super(str);
    }

    /**
     * Mask bit 1 replaces the string with "". The no-argument constructor relies on this, so
     * UrlParams receives an empty string rather than null.
     */
    public FeedParams(String str, int i, DefaultConstructorMarker marker) {
        this((i & 1) != 0 ? "" : str);
    }

    public FeedParams() {
        this(null, 1, null);
    }

    /**
     * Stores the getType() value of the given load type, so feedLoadType must be non-null or this
     * throws NullPointerException.
     */
    public final Object pullType(FeedLoadType feedLoadType) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feedLoadType}, this, changeQuickRedirect, false, 42370);
        return proxy.isSupported ? proxy.result : put("pull_type", feedLoadType.getType());
    }

    public final Object setExternal(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 42371);
        return proxy.isSupported ? proxy.result : put("is_external_flow", i);
    }

    /**
     * Writes the enum ordinal rather than the type field; for both layouts the two match, with
     * Single giving 0 and TWO_ROW giving 1.
     */
    public final Object setFeedStyle(FeedLayout feedLayout) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{feedLayout}, this, changeQuickRedirect, false, 42372);
        return proxy.isSupported ? proxy.result : put("feed_style", feedLayout.ordinal());
    }

    public final Object setFromItemId(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 42374);
        return proxy.isSupported ? proxy.result : put("from_item_id", str);
    }

    public final Object setPullCount(int i) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, 42369);
        return proxy.isSupported ? proxy.result : put("pull_count", i);
    }

    /**
     * Nothing is put for a null or empty source, because TextUtils.isEmpty is true for both.
     */
    public final void setSource(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 42373);
        if (proxy.isSupported) {
            return;
        }
        if (!TextUtils.isEmpty(str)) {
            put("source", str);
        }
    }
}
