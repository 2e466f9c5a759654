/*
 * Immutable options for one load: force refresh, an operation name, a tag, whether to use the
 * cache, an optional item limit and a Callback2 for results. Callers fill a Builder through its
 * chained setters and call build, which copies the Builder's current fields into a new LoadRequest
 * unless PatchProxy supplies one. The Builder starts with operation "load", useCache true,
 * forceRefresh false, and a null tag, limit and callback, so new Builder<>().build() yields
 * exactly those values.
 */
package com.ss.android.ugc.sicily.cache_api;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class LoadRequest<Item> {
    public final Callback2<Item> callback;
    public final boolean forceRefresh;
    /**
     * Boxed so it can be null, and it stays null unless setLimit is called with a number.
     */
    public final Integer limit;
    public final String operation;
    public final String tag;
    public final boolean useCache;

    @Metadata
    public static final class Builder<Item> {
        public static ChangeQuickRedirect quickRedirect;
        public Callback2<Item> callback;
        public boolean forceRefresh;
        public Integer limit;
        public String operation = "load";
        public String tag;
        public boolean useCache = true;

        /**
         * No setter takes false, so once this is called the Builder keeps forceRefresh true for
         * every later build.
         */
        public final Builder<Item> enableForceRefresh() {
            this.forceRefresh = true;
            return this;
        }

        public final LoadRequest<Item> build() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 46859);
            // Each build makes a fresh LoadRequest, so setter calls made on the same Builder
            // afterwards leave requests already built unchanged.
            return proxy.isSupported ? (LoadRequest) proxy.result : new LoadRequest<>(this.forceRefresh, this.operation, this.tag, this.useCache, this.limit, this.callback, null);
        }

        public final Builder<Item> setCallback(Callback2<Item> callback2) {
            this.callback = callback2;
            return this;
        }

        public final Builder<Item> setTag(String str) {
            this.tag = str;
            return this;
        }

        public final Builder<Item> setLimit(Integer num) {
            this.limit = num;
            return this;
        }

        public final Builder<Item> setOperation(String str) {
            // Only this setter consults PatchProxy; when the proxy reports support, the proxy's
            // Builder is returned and this Builder's operation keeps its old value.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 46858);
            if (proxy.isSupported) {
                return (Builder) proxy.result;
            }
            this.operation = str;
            return this;
        }

        public final Builder<Item> setUseCache(boolean z) {
            this.useCache = z;
            return this;
        }
    }

    public LoadRequest(boolean z, String str, String str2, boolean z2, Integer num, Callback2<Item> callback2) {
        this.forceRefresh = z;
        this.operation = str;
        this.tag = str2;
        this.useCache = z2;
        this.limit = num;
        this.callback = callback2;
    }

    /**
     * The marker argument is ignored; build calls this overload with null.
     */
    public LoadRequest(boolean z, String str, String str2, boolean z2, Integer num, Callback2 callback2, DefaultConstructorMarker defaultConstructorMarker) {
        this(z, str, str2, z2, num, callback2);
    }
}
