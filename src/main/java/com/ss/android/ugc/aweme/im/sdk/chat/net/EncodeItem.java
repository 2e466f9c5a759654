/*
 * Queued unit of work that encodes one image path once and delivers the result to every callback
 * waiting on it. PhotoEncodeManager.encodeAsync either creates it or adds a callback to one
 * already under the same key. When the encode thread runs it, encodeItem computes and caches the
 * result, and each registered callback is removed from the set as it is given that result.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.net;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Metadata;

@Metadata
public final class EncodeItem extends KeyedRunnable {
    public static ChangeQuickRedirect redirector;
    /**
     * Copy-on-write set: callbacks can be added from the caller's thread while notifyCallbacks
     * iterates on the encode thread, and a callback already present is not added twice.
     */
    public CopyOnWriteArraySet<EncodeCallback> callbacks;
    public final String path;
    public final boolean sendRaw;

    /**
     * Null callbacks are ignored, so encodeAsync can pass a null callback straight through.
     */
    public final void addCallback(EncodeCallback encodeCallback) {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (!PatchProxy.proxy(new Object[]{encodeCallback}, this, changeQuickRedirect, false, 14034).isSupported && encodeCallback != null) {
            this.callbacks.add(encodeCallback);
        }
    }

    @Override
    public void run() {
        ChangeQuickRedirect changeQuickRedirect = redirector;
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14033).isSupported) {
            // encodeItem also stores the result in the manager's cache before returning it here.
            EncodeResult encodeItem = PhotoEncodeManager.getInstance().encodeItem(this.path, Boolean.valueOf(this.sendRaw));
            notifyCallbacks(encodeItem);
            // Each callback is removed as it is notified; unmapped after notifying, so a later request
            // for this key is served from the cache or by a new item.
            removeFromMap();
            // The second pass reaches callbacks that joined after the first pass emptied the set
            // but before removal from the map made this item unreachable.
            notifyCallbacks(encodeItem);
        }
    }

    private void notifyCallbacks(EncodeResult result) {
        // Each iterator sees a snapshot, so the outer loop repeats until callbacks added during a
        // pass are handled too; remove returning true lets only one pass invoke a given callback.
        while (!this.callbacks.isEmpty()) {
            Iterator<EncodeCallback> it = this.callbacks.iterator();
            while (it.hasNext()) {
                EncodeCallback callback = it.next();
                if (this.callbacks.remove(callback)) {
                    callback.onEncoded(result);
                }
            }
        }
    }

    public EncodeItem(String path, boolean sendRaw) {
        this.path = path;
        this.sendRaw = sendRaw;
        this.callbacks = new CopyOnWriteArraySet<>();
        // Same key as the manager's cache and in-flight map, so a second request for this path and
        // flag finds this item.
        this.key = PhotoEncodeManager.getInstance().cacheKey(this.path, Boolean.valueOf(this.sendRaw));
    }
}
