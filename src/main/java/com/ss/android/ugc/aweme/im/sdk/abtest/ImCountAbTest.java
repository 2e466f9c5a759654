/*
 * Publishes a single integer experiment value, computed by ImCountAbTest$CountLazy on the first
 * getCount call and reused afterwards.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ImCountAbTest {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ImCountAbTest INSTANCE = new ImCountAbTest();
    public static final Lazy countLazy = LazyKt.lazy(ImCountAbTest$CountLazy.INSTANCE);

    /**
     * Later changes to the client value are not reflected, because countLazy has already stored
     * its Integer.
     */
    public final int getCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10391);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        return ((Number) countLazy.getValue()).intValue();
    }
}
