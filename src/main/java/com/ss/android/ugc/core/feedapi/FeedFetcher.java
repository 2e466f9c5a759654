/*
 * Base for feed loaders built on the fluent Loader2 contract, generic over item, response and
 * request-parameter types. Subclasses supply the actual loading, and this class keeps a paging
 * cursor, a load-state value, fixed count limits and a diff callback. Both of that callback's
 * checks use plain equality. Most methods first consult the PatchProxy redirect; when it reports
 * isSupported, they return its result instead of running their own body.
 */
package com.ss.android.ugc.core.feedapi;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.adapter.DiffCallback;
import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.c.Loader2;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

@Metadata
public abstract class FeedFetcher<Item, Response, RequestParam> implements Loader2<Item, Response, RequestParam> {
    public static ChangeQuickRedirect patchRedirect;
    public String cursor = "";
    /**
     * Volatile, so reads see the latest value without locking, while writes go through the
     * synchronized setLoadState.
     */
    public volatile int loadState;
    public final int maxCount = 14;
    public final int pageSize = 6;

    @Metadata
    public static final class SicilyDiffCallback implements DiffCallback<SicilyStruct> {
        public static ChangeQuickRedirect patchRedirect;

        @Override // com.bytedance.ies.fluent.adapter.DiffCallback
        public boolean areContentsTheSame(SicilyStruct sicilyStruct, SicilyStruct sicilyStruct2) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct, sicilyStruct2}, this, patchRedirect, false, 42334);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            return Intrinsics.areEqual(sicilyStruct2, sicilyStruct);
        }

        @Override // com.bytedance.ies.fluent.adapter.DiffCallback
        public boolean areItemsTheSame(SicilyStruct sicilyStruct, SicilyStruct sicilyStruct2) {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sicilyStruct, sicilyStruct2}, this, patchRedirect, false, 42335);
            if (proxy.isSupported) {
                return ((Boolean) proxy.result).booleanValue();
            }
            return Intrinsics.areEqual(sicilyStruct2, sicilyStruct);
        }
    }

    public int getMaxCount() {
        return this.maxCount;
    }

    @Override // com.bytedance.ies.fluent.c.Loader2
    public int getPageSize() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 42338);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : Loader2.LoaderDefaults.defaultPageSize(this);
    }

    public int getPageSize2() {
        return this.pageSize;
    }

    /**
     * Builds a new SicilyDiffCallback on every call; the callback holds no state, so instances are
     * interchangeable.
     */
    public DiffCallback<SicilyStruct> createDiffCallback() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 42336);
        return proxy.isSupported ? (DiffCallback) proxy.result : new SicilyDiffCallback();
    }

    public final synchronized void setLoadState(int i) {
        this.loadState = i;
    }

    @Override // com.bytedance.ies.fluent.c.Loader2
    public Item fetchItem(LoadType loadType, RequestParam requestParam) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{loadType, requestParam}, this, patchRedirect, false, 42337);
        return proxy.isSupported ? (Item) proxy.result : Loader2.LoaderDefaults.fetchItemDefault(this, loadType, requestParam);
    }
}
