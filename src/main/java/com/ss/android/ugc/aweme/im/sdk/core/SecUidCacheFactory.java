/*
 * Lazy initializer for IMUserCache's secUid cache: an LruCache of up to 1000 users keyed by
 * secUid.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import android.util.LruCache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SecUidCacheFactory extends Lambda<LruCache<String, IMUser>>
        implements Function0<LruCache<String, IMUser>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SecUidCacheFactory INSTANCE = new SecUidCacheFactory();

    @Override
    public final LruCache<String, IMUser> invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16689);
        if (result.isSupported) {
            return (LruCache) result.result;
        }
        // Each entry counts as size 1 because sizeOf is not overridden. Adding the 1001st user
        // evicts the least recently used one from this cache only.
        return new LruCache<>(1000);
    }

    public SecUidCacheFactory() {
        super(0);
    }
}
