/*
 * Pre-renders sessions under a Uri cache key and keeps up to capacity of them in a UriCache.
 * preRender refuses a key already cached. Otherwise it runs the caller's task with the origin uri,
 * the cache key and a callback. The callback caches the session under the key on success or
 * releases its view on failure, and reports either result. get takes a session out of the cache
 * for the caller to own.
 */
package com.bytedance.ies.bullet.prerender2;

import android.net.Uri;

import com.bytedance.ies.bullet.core.BulletSession;
import com.bytedance.ies.bullet.service.base.ErrorCode;
import com.bytedance.ies.bullet.service.base.ResultReporter;
import com.bytedance.ies.bullet.cache.Cache2;
import com.bytedance.ies.bullet.prerender.utils.BulletViewUtils;
import com.bytedance.ies.bullet.ui.common.BulletContainerView;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class UriPreRenderManager {

    public final int capacity;

    public final UriCache cache;

    public int size() {
        return this.cache.size();
    }

    public boolean remove(Uri key) {
        return this.cache.remove(key);
    }

    public UriPreRenderManager(int i) {
        this.capacity = i;
        this.cache = new UriCache(this.capacity);
    }

    public BulletSession get(Uri key) {
        // Mask 2 overrides the false with true, so the entry is removed rather than peeked, and
        // its view is left unreleased.
        return (BulletSession) Cache2.DefaultImpls.getOrRemoveWithDefaults(this.cache, key, false, 2, null);
    }

    public void preRender(Uri originUri, Uri cacheKey, final ResultReporter reporter, Function3<? super Uri, ? super Uri, ? super Function2<? super Boolean, ? super BulletSession, Unit>, Unit> task) {
        // Unlike the string-keyed manager, a cached key is reported as FAIL_EXISTS; contains also
        // refreshes the entry's recency.
        if (this.cache.contains(cacheKey)) {
            ResultReporter.DefaultImpls.failWithDefaults(reporter, ErrorCode.FAIL_EXISTS, null, 2, null);
            return;
        }
        try {
            final Uri uri = cacheKey;
            // Caches the rendered session on success, releases its view on failure
            final class PreRenderCallback extends Lambda<Unit> implements Function2<Boolean, BulletSession, Unit> {
                public PreRenderCallback() {
                    super(2);
                }

                @Override
                public Unit invoke(Boolean bool, BulletSession bulletSession) {
                    onResult(bool.booleanValue(), bulletSession);
                    return Unit.INSTANCE;
                }

                public final void onResult(boolean z, BulletSession bulletSession) {
                    if (z) {
                        reporter.succeed();
                        // Stored under cacheKey, not originUri, so get needs the same cache key. A
                        // render of the same key that finishes later replaces this one, and
                        // UriCache releases the older view.
                        UriPreRenderManager.this.cache.put(uri, bulletSession);
                        return;
                    }
                    // A failed session never enters the cache, so its view is released here.
                    ResultReporter.DefaultImpls.failWithDefaults(reporter, ErrorCode.FAIL_LOAD_ERROR, null, 2, null);
                    BulletContainerView containerView = BulletViewUtils.getContainerView(bulletSession.containerView);
                    if (containerView != null) {
                        containerView.release();
                    }
                }
            }
            // Only exceptions thrown while task.invoke runs are caught; a later callback runs
            // outside this try.
            task.invoke(originUri, cacheKey, new PreRenderCallback());
        } catch (Exception e) {
            reporter.fail(ErrorCode.FAIL_EXCEPTION, e.getMessage());
        }
    }
}
