/*
 * Caches the result of create() on the first get() and returns it on later calls. get() locks on
 * the instance, so concurrent first calls run create() only once. A null result is not cached, so
 * create() runs again on the next call.
 */
package com.ss.android.ugc.aweme.im.sdk.utils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public abstract class LazyValue<T> {
    public static ChangeQuickRedirect redirect;
    public T value;

    public abstract T create();

    public final T get() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirect, false, 29776);
        if (proxy.isSupported) {
            return (T) proxy.result;
        }
        synchronized (this) {
            if (this.value == null) {
                this.value = create();
            }
            return this.value;
        }
    }
}
