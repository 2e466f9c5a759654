/*
 * Keeps up to capacity distinct, non-null elements in a LinkedList used first in, first out: put
 * appends at the tail and poll takes from the head. When a put finds the pool full, it calls the
 * trim listener once and then checks the size again, so the put succeeds only if the listener made
 * room. Every method first asks PatchProxy with its own id, and when that result is supported the
 * method returns it and skips its own body.
 */
package com.ss.android.ugc.aweme.player.sdk.psmv3.pool;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.player.sdk.psmv3.SessionLogger;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class CachePoolImpl<T> implements CachePool<T> {
    public static ChangeQuickRedirect redirect;
    /**
     * Upper bound on the queue size, enforced only in put; the defaulting constructor sets it to
     * Integer.MAX_VALUE.
     */
    public final int capacity;
    public final Queue<T> queue;
    public final CachePool.TrimListener<T> trimListener;

    @Override
    public void clear() {
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 35485).isSupported) {
            return;
        }
        this.queue.clear();
    }

    @Override
    public int size() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 35491);
        return proxy.isSupported ? ((Integer) proxy.result).intValue() : this.queue.size();
    }

    @Override
    public T poll() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 35495);
        return proxy.isSupported ? (T) proxy.result : this.queue.poll();
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 35492);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        StringBuilder sb = new StringBuilder("CachePoolImpl@" + Integer.toHexString(hashCode()) + " [\n");
        for (T t : this.queue) {
            sb.append("\t" + t + ",\n");
        }
        sb.append("]");
        return sb.toString();
    }

    @Override
    public void forEach(Function1<? super T, Unit> action) {
        if (PatchProxy.proxy(new Object[]{action}, this, redirect, false, 35488).isSupported) {
            return;
        }
        Iterator<T> iterator = this.queue.iterator();
        while (iterator.hasNext()) {
            action.invoke(iterator.next());
        }
    }

    @Override
    public T removeFirstMatching(Function1<? super T, Boolean> predicate) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{predicate}, this, redirect, false, 35487);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        // Scans from the head and stops at the first element the predicate accepts, returning null
        // when nothing matches or the pool is empty.
        Iterator<T> iterator = this.queue.iterator();
        T t = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            T next = iterator.next();
            if (predicate.invoke(next).booleanValue()) {
                t = next;
                break;
            }
        }
        if (t != null) {
            // Queue.remove drops the first equal element, and since put refuses duplicates, that
            // element is the matched one.
            this.queue.remove(t);
        }
        return t;
    }

    @Override
    public boolean remove(T t) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{t}, this, redirect, false, 35489);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Null is never stored, so removing it reports false without touching the queue.
        if (t == null) {
            return false;
        }
        return this.queue.remove(t);
    }

    @Override
    public boolean put(T t) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{t}, this, redirect, false, 35486);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (t == null) {
            return false;
        }
        // Duplicates by equals are refused, which keeps each element in the queue at most once.
        if (this.queue.contains(t)) {
            return false;
        }
        // Example with capacity 2, queue [a, b] and EvictOnTrim: putting c polls a, leaving [b],
        // so the second check passes and c is appended to give [b, c].
        if (this.queue.size() >= this.capacity) {
            SessionLogger.RecyclerLogger.debug("CachePoolImpl", "try trim");
            this.trimListener.onTrim(this, t);
        }
        // Checked again because a listener may free no room; with capacity 0 the size can never
        // drop below it, so every put ends here and returns false.
        if (this.queue.size() >= this.capacity) {
            SessionLogger.RecyclerLogger.debug("CachePoolImpl", "put failed because filled");
            return false;
        }
        return this.queue.offer(t);
    }

    public CachePoolImpl(int i, CachePool.TrimListener<T> trimListener) {
        this.capacity = i;
        this.trimListener = trimListener;
        this.queue = new LinkedList();
    }

    // Bits of mask mark which arguments take their defaults.
    public CachePoolImpl(int i, CachePool.TrimListener trimListener, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? Integer.MAX_VALUE : i, (mask & 2) != 0 ? new CachePool.EvictOnTrim() : trimListener);
    }

    public CachePoolImpl() {
        // Mask 3 defaults both arguments to unbounded capacity and EvictOnTrim, so the 0 and null
        // passed here are ignored.
        this(0, null, 3, null);
    }
}
