/*
 * Pairs a handler with a name and serves as the element type of the lists built by HandlerRegistry
 * and HandlerUtils. Both fields are final and set only in the constructor. equals and hashCode
 * cover both fields, so two wrappers holding equal handlers under the same name match in sets and
 * maps. MusicDraftHandler shows no equals override, so for it equality comes down to being the
 * same handler object.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.internal.Intrinsics;

@kotlin.Metadata
public final class HandlerWrapper<T> {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final T handler;

    public final String name;

    @Override
    public boolean equals(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 55777);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        if (this != obj) {
            if (!(obj instanceof HandlerWrapper)) {
                return false;
            }
            HandlerWrapper handlerWrapper = (HandlerWrapper) obj;
            // Both comparisons are null-safe; a wrapper with a null handler equals another only
            // when that one's handler is null too and the names match.
            if (!Intrinsics.areEqual(this.handler, handlerWrapper.handler) || !Intrinsics.areEqual((Object) this.name, (Object) handlerWrapper.name)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55776);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        T t = this.handler;
        // The result is 31 times the handler's hash plus the name's hash, counting null as 0; for
        // example, a null handler and a null name give 0.
        int hashCode = (t != null ? t.hashCode() : 0) * 31;
        String str = this.name;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public String toString() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55779);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return "HandlerWrapper(handler=" + this.handler + ", name=" + this.name + ")";
    }

    /**
     * Stores both arguments as given, including nulls.
     */
    public HandlerWrapper(T t, String str) {
        this.handler = t;
        this.name = str;
    }
}
