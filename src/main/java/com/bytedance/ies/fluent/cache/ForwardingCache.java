/*
 * Base for caches that wrap another MutableCache: observing, setting and reading the key go
 * straight to the delegate, while subclasses supply the remaining MutableCache methods. Subclasses
 * can also read the delegate field directly.
 */
package com.bytedance.ies.fluent.cache;

import com.bytedance.ies.fluent.status.BaseStatus;

import io.reactivex.Observable;

public abstract class ForwardingCache<Item> implements MutableCache<Item> {
    public final MutableCache<Item> delegate;
    public ForwardingCache(MutableCache<Item> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Observable<BaseStatus> observeKey(Object key) {
        return delegate.observeKey(key);
    }

    @Override
    public void setKey(Object key) {
        delegate.setKey(key);
    }

    @Override
    public Object getKey() {
        return delegate.getKey();
    }
}
