/*
 * Supplies the empty CopyOnWriteArraySet that PreloadGroupListManager's lazy listeners delegate
 * builds on first access, so the set exists only once something first asks for the listeners.
 */
package com.ss.android.ugc.aweme.im.sdk.group;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ListenerSetFactory extends Lambda<CopyOnWriteArraySet<PreloadListener>> implements Function0<CopyOnWriteArraySet<PreloadListener>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ListenerSetFactory INSTANCE = new ListenerSetFactory();

    public ListenerSetFactory() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final CopyOnWriteArraySet<PreloadListener> invoke() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19405);
        if (proxy.isSupported) {
            return (CopyOnWriteArraySet) proxy.result;
        }
        // A copy-on-write set lets notifyListenersAndClear remove entries while iterating without
        // a ConcurrentModificationException.
        return new CopyOnWriteArraySet<>();
    }
}
