/*
 * Holds up to capacity rendered sessions keyed by their uri: add admits a session, get takes it
 * back out unreleased, and remove drops it and releases its view.
 */
package com.bytedance.ies.bullet.prerender2;

import android.net.Uri;

import com.bytedance.ies.bullet.cache.Cache2;
import com.bytedance.ies.bullet.prerender.utils.BulletViewUtils;
import com.bytedance.ies.bullet.core.BulletSession;
import com.bytedance.ies.bullet.service.base.ErrorCode;
import com.bytedance.ies.bullet.ui.common.BulletContainerView;

import kotlin.Metadata;

@Metadata
public final class PreRenderValidator {

    public final int capacity;

    public final UriCache cache;

    public int size() {
        return this.cache.size();
    }

    public boolean remove(Uri key) {
        return this.cache.remove(key);
    }

    public PreRenderValidator(int i) {
        this.capacity = i;
        this.cache = new UriCache(this.capacity);
    }

    public BulletSession get(Uri key) {
        // Mask 2 turns the false into true, so this removes the entry and leaves its view to the
        // caller.
        return (BulletSession) Cache2.DefaultImpls.getOrRemoveWithDefaults(this.cache, key, false, 2, null);
    }

    // Caches the session under its uri unless one exists or its view is not ready yet
    public ErrorCode add(BulletSession session) {
        // A duplicate uri leaves the new session uncached and its view untouched, so the caller
        // still owns it.
        if (this.cache.contains(session.uri)) {
            return ErrorCode.FAIL_EXISTS;
        }
        BulletContainerView containerView = BulletViewUtils.getContainerView(session.containerView);
        // A session with no container view passes; only a view that exists and is not ready is
        // refused.
        if (containerView != null && !containerView.isReady()) {
            return ErrorCode.FAIL_LOAD_ERROR;
        }
        this.cache.put(session.uri, session);
        return ErrorCode.SUCCESS;
    }
}
