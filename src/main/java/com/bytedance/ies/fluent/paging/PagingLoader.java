/*
 * Keeps one list's paging state as the cache key: a PageWindow with the initial and next request
 * parameters and the last responses. For each of the before and after directions it also holds a
 * subject holder and a counter. cacheExtra stores a fresh window, updateExtra records a finished
 * load in one direction, and the getters read the current window. getPageCount, getLoader and
 * updateExtra throw when no window is cached, while the two parameter getters return null. load
 * swaps in a new data status and clears the key once the edit commits, so a window must be cached
 * again after each load.
 */
package com.bytedance.ies.fluent.paging;

import com.bytedance.ies.fluent.c.LoadType;
import com.bytedance.ies.fluent.cache.MutableCache;
import com.bytedance.ies.fluent.status.DataStatus;

import kotlin.Unit;
import kotlin.Metadata;

@Metadata
public final class PagingLoader<RequestParam, Item, Response> {
    public final MutableCache<Item> cache;

    /**
     * Any key that is not a PageWindow, including null, counts as no window.
     */
    private final PageWindow<Response, RequestParam> currentExtra() {
        Object key = this.cache.getKey();
        return key instanceof PageWindow ? (PageWindow) key : null;
    }

    public final RequestParam getRequestParam() {
        PageWindow<Response, RequestParam> currentExtra = currentExtra();
        // Returns null when no window is cached instead of throwing.
        return currentExtra != null ? currentExtra.initialParam : null;
    }

    public final RequestParam getNextParam() {
        PageWindow<Response, RequestParam> currentExtra = currentExtra();
        return currentExtra != null ? currentExtra.refreshParam : null;
    }

    /**
     * Only LOAD_BEFORE and LOAD_MORE have counters; any other load type throws
     * IllegalArgumentException.
     */
    public final int getPageCount(LoadType loadType) {
        PageWindow<Response, RequestParam> currentExtra = currentExtra();
        if (currentExtra != null) {
            switch (loadType) {
                case LOAD_BEFORE:
                    return currentExtra.beforeOffset;
                case LOAD_MORE:
                    return currentExtra.afterOffset;
                default:
                    StringBuilder stringBuilder = new StringBuilder("invalid requestType: ");
                    stringBuilder.append(loadType);
                    throw new IllegalArgumentException(stringBuilder.toString());
            }
        }
        throw new IllegalStateException("extra is null");
    }

    /**
     * Hands back the direction's holder itself, so callers subscribe or renew on the object stored
     * in the window.
     */
    public final SubjectHolder<Response> getLoader(LoadType loadType) {
        PageWindow<Response, RequestParam> currentExtra = currentExtra();
        if (currentExtra != null) {
            switch (loadType) {
                case LOAD_BEFORE:
                    return currentExtra.beforeSubject;
                case LOAD_MORE:
                    return currentExtra.afterSubject;
                default:
                    StringBuilder stringBuilder = new StringBuilder("invalid requestType: ");
                    stringBuilder.append(loadType);
                    throw new IllegalArgumentException(stringBuilder.toString());
            }
        }
        throw new IllegalArgumentException("invalid extra, extra is null");
    }

    public final void cacheExtra(Response response, RequestParam requestParam, RequestParam requestParam2) {
        // Builds a new window from the response and the two parameters, with both counters at 0,
        // replacing whatever key the cache held.
        this.cache.setKey(new PageWindow(null, response, requestParam, requestParam2, 0, 0, 48, null));
    }

    /**
     * The before direction writes the initial parameter, which getRequestParam returns. The more
     * direction writes the next one. z true increments that direction's counter and z false resets
     * it to 0: three LOAD_MORE calls with z true leave afterOffset at 3, then one with z false
     * sets it back to 0. Other load types change nothing.
     */
    public final void updateExtra(Response response, RequestParam requestParam, LoadType loadType, boolean z) {
        PageWindow<Response, RequestParam> currentExtra = currentExtra();
        if (currentExtra != null) {
            switch (loadType) {
                case LOAD_BEFORE:
                    currentExtra.initialParam = requestParam;
                    currentExtra.initialResponse = response;
                    // dispose completes this direction's subject and leaves the holder's subject
                    // null until it is renewed.
                    currentExtra.beforeSubject.dispose();
                    if (z) {
                        currentExtra.beforeOffset++;
                        return;
                    } else {
                        currentExtra.beforeOffset = 0;
                        return;
                    }
                case LOAD_MORE:
                    currentExtra.refreshParam = requestParam;
                    currentExtra.refreshResponse = response;
                    currentExtra.afterSubject.dispose();
                    if (z) {
                        currentExtra.afterOffset++;
                        return;
                    } else {
                        currentExtra.afterOffset = 0;
                        return;
                    }
                default:
                    return;
            }
        }
        throw new IllegalStateException("extra is null");
    }

    public PagingLoader(MutableCache<Item> mutableCache) {
        this.cache = mutableCache;
    }

    public final void load(ItemDataSource<RequestParam, Item, Response> itemDataSource, kotlin.jvm.functions.Function0<Unit> callback) {
        // The key is cleared only in the commit callback, so the old window stays readable until
        // the edit commits. The optional callback runs after the key is cleared.
        this.cache.edit(new DataStatus(itemDataSource)).commit(() -> {
            this.cache.setKey(null);
            if (callback != null) {
                callback.invoke();
            }
            return Unit.INSTANCE;
        });
    }
}
