/*
 * Wraps a ViewGroup so its direct children can be walked with a for-each loop. Each call to
 * iterator() hands out a fresh ChildIterator, which reads the parent live through getChildCount
 * and getChildAt. Children added or removed during a walk therefore change what is returned next.
 * Removal through the iterator is refused.
 */
package com.ss.android.ugc.aweme.im.sdk.group.fansgroup.view;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class ChildViewIterable implements Iterable<View>, KMappedMarker {
    public static ChangeQuickRedirect patchRedirect;
    public final ViewGroup parent;

    @Override
    public Iterator<View> iterator() {
        return createChildIterator();
    }

    public Iterator<View> createChildIterator() {
        // When PatchProxy reports the call as supported, its result is returned instead of the
        // normal body; every proxied method in these files follows this pattern.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19940);
        if (proxy.isSupported) {
            return (Iterator) proxy.result;
        }
        return new ChildIterator(this);
    }

    public ChildViewIterable(ViewGroup viewGroup) {
        this.parent = viewGroup;
    }

    // Read-only walk over the parent's children in index order.
    static final class ChildIterator implements Iterator<View>, KMappedMarker {
        public static ChangeQuickRedirect patchRedirect;
        /**
         * Position of the next child to hand out; it starts at 0 and only grows.
         */
        public int index;
        private final ChildViewIterable iterable;

        ChildIterator(ChildViewIterable iterable) {
            this.iterable = iterable;
        }

        @Override
        public View next() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19938);
            if (proxy.isSupported) {
                return (View) proxy.result;
            }
            // Returns the child at the current index, then advances it. For example, with 3
            // children, successive calls return indices 0, 1 and 2, and hasNext is false after the
            // third.
            return this.iterable.parent.getChildAt(this.index++);
        }

        @Override
        public boolean hasNext() {
            PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19937);
            if (proxy.isSupported) {
                return (Boolean) proxy.result;
            }
            // Compared with the parent's current child count on every call, not with a count taken
            // when the walk began.
            return this.index < this.iterable.parent.getChildCount();
        }

        @Override
        public void remove() {
            // The exception is thrown only when the proxy does not handle the call.
            if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 19939).isSupported) {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
    }
}
