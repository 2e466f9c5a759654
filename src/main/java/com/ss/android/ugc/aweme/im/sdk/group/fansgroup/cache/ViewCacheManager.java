/*
 * Provides one process-wide ViewCacheManager that holds a small LRU map keyed by View. getInstance
 * delegates to the ManagerHolder companion, which reads managerLazy. On first access, that Lazy
 * runs ManagerFactory to construct the instance. Each step asks PatchProxy first and returns its
 * result when it reports one as supported.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.cache;

import android.util.LruCache;
import android.view.View;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ViewCacheManager {
    public static ChangeQuickRedirect redirect;
    public static final ManagerHolder Companion = new ManagerHolder(null);
    public static final Lazy managerLazy = LazyKt.lazy(ManagerFactory.INSTANCE);
    /**
     * Android LruCache counts each entry as size 1 by default, so it keeps at most 10 views, and
     * adding an eleventh evicts the least recently used entry.
     */
    public final LruCache<View, Object> viewCache = new LruCache<>(10);

    public ViewCacheManager() {
    }

    /**
     * Marker constructor used by ManagerFactory; it only delegates to the no-arg constructor.
     */
    public ViewCacheManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final ViewCacheManager getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, redirect, true, 19909);
        return proxy.isSupported ? (ViewCacheManager) proxy.result : Companion.getInstance();
    }

    @Metadata
    public static final class ManagerHolder {
        public static ChangeQuickRedirect redirect;

        public ManagerHolder() {
        }

        public ManagerHolder(DefaultConstructorMarker marker) {
            this();
        }

        public final ViewCacheManager getInstance() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 19908);
            // Synchronized Kotlin lazy, so every caller gets the same instance.
            return proxy.isSupported ? (ViewCacheManager) proxy.result : (ViewCacheManager) ViewCacheManager.managerLazy.getValue();
        }
    }

    @Metadata
    public static final class ManagerFactory extends Lambda<ViewCacheManager> implements Function0<ViewCacheManager> {
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final ManagerFactory INSTANCE = new ManagerFactory();

        public ManagerFactory() {
            super(0);
        }

        @Override
        public final ViewCacheManager invoke() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19907);
            if (proxy.isSupported) {
                return (ViewCacheManager) proxy.result;
            }
            // Runs at most once, through managerLazy.
            return new ViewCacheManager(null);
        }
    }
}
