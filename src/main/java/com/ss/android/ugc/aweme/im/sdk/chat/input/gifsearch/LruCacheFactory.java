/*
 * Builds the cache stored in GifSearchViewModel's static resultCache. Because that lazy field is
 * static, invoke runs at most once per process, and every view model shares the resulting cache.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch;

import android.util.LruCache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.model.GifSearchRequest;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class LruCacheFactory extends Lambda<LruCache<String, List<? extends Pair<? extends GifSearchRequest, ? extends Object>>>> implements Function0<LruCache<String, List<? extends Pair<? extends GifSearchRequest, ? extends Object>>>> {
    public static final LruCacheFactory INSTANCE = new LruCacheFactory();
    public static ChangeQuickRedirect changeQuickRedirect;

    public LruCacheFactory() {
        super(0);
    }

    @Override
    public final LruCache<String, List<? extends Pair<? extends GifSearchRequest, ? extends Object>>> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13201);
        // With LruCache's default size of 1 per entry, 50 is an entry count: adding a 51st key
        // evicts the least recently used one.
        return proxy.isSupported ? (LruCache) proxy.result : new LruCache<>(50);
    }
}
