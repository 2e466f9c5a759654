/*
 * Static helpers for assembling handler lists: addIfEnabled wraps a handler with its name and
 * appends it only when its condition returns true, and build hands the list back unchanged.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.jvm.functions.Function0;

@kotlin.Metadata
public final class HandlerUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final void addIfEnabled(List<HandlerWrapper<DraftHandler>> list, DraftHandler draftHandler, String name, Function0<Boolean> condition) {
        if (PatchProxy.proxy(new Object[]{list, draftHandler, name, condition}, null, changeQuickRedirect, true, 55772).isSupported) {
            return;
        }
        // The condition is invoked exactly once per call; false leaves the list untouched, and a
        // null Boolean would throw on unboxing.
        if (condition.invoke().booleanValue()) {
            list.add(new HandlerWrapper(draftHandler, name));
        }
    }

    public static final <T> List<HandlerWrapper<T>> build(List<HandlerWrapper<T>> list) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{list}, null, changeQuickRedirect, true, 55774);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // Returns the same list instance, not a copy, so the caller may use either reference.
        return list;
    }
}
