/*
 * Declares a pool of elements with put, poll, removal by value or by predicate, iteration, size
 * and clear. TrimListener is a hook an implementation can call with the pool and the incoming
 * element to free room, and EvictOnTrim frees room by polling one element.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.pool;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

@Metadata
public interface CachePool<E> {

    @Metadata
    final class EvictOnTrim<E> implements TrimListener<E> {
        public static ChangeQuickRedirect redirect;

        @Override
        public void onTrim(CachePool<E> cachePool, E e) {
            if (!PatchProxy.proxy(new Object[]{cachePool, e}, this, redirect, false, 35484).isSupported) {
                // Ignores the incoming element and drops whatever poll returns.
                cachePool.poll();
            }
        }
    }

    @Metadata
    public interface TrimListener<E> {
        void onTrim(CachePool<E> cachePool, E e);
    }

    void clear();

    void forEach(Function1<? super E, Unit> action);

    E poll();

    boolean put(E e);

    E removeFirstMatching(Function1<? super E, Boolean> predicate);

    boolean remove(E e);

    int size();
}
