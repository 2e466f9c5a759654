/*
 * Supplies a long limit read from SettingsManager under the ImLimitHolder class key. getLimit asks
 * PatchProxy first and otherwise reads limitLazy. limitLazy runs ImLimitLoader once and caches the
 * boxed Long for the rest of the process, so a settings change after the first read is not seen
 * here.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotation.Group;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImLimitHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImLimitHolder instance = new ImLimitHolder();
    @Group(isDefault = true)
    public static final long defaultLimit = 200000L;
    /**
     * Kotlin's default lazy is synchronized, so concurrent first calls to getLimit still run the
     * loader a single time.
     */
    public static final Lazy limitLazy = LazyKt.lazy(ImLimitLoader.INSTANCE);

    public final long getLimit() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10629);
        if (result.isSupported) {
            return (Long) result.result;
        }
        return ((Number) limitLazy.getValue()).longValue();
    }
}
