/*
 * Carries the outcome of one Interceptor evaluation: an int type that tells the caller how to
 * treat it, and an optional result of type T; both fields are public and mutable.
 */
package com.ss.android.ugc.aweme.shortvideo.cut.videoedit.interceptor;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;

@Metadata
public final class InterceptResult<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Companion Companion = new Companion(null);
    public T result;
    public int type;

    @Metadata
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker jVar) {
            this();
        }
    }

    /**
     * A new instance has type 0, so a result whose type was never set reads as passthrough; types
     * other than 0, 1 and 2 make all three checks false.
     */
    public final boolean isPassthrough() {
        return this.type == 0;
    }

    public final boolean isReplace() {
        return this.type == 1;
    }

    public final boolean isStop() {
        return this.type == 2;
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 37474);
        return proxy.isSupported ? (String) proxy.result : "InterceptResult(type=" + this.type + ", result=" + this.result + ")";
    }
}
