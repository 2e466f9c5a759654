/*
 * Unregister callback returned by SicilyCacheStore.observe: invoking it removes the captured
 * listener from the list it was added to, which is reached through the shared Ref holder.
 */
package com.ss.android.ugc.sicily.cache;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.List;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

@Metadata
public final class ObserverRemover extends Lambda implements Function0 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final Ref.ObjectRef listenersRef;
    public final Function1 listener;

    public final void removeListener() {
        // List.remove drops only the first matching entry, so a listener registered twice is
        // removed once per invoked remover.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46787).isSupported) {
            ((List) this.listenersRef.element).remove(this.listener);
        }
    }

    public ObserverRemover(Ref.ObjectRef listenersRef, Function1 listener) {
        super(0);
        this.listenersRef = listenersRef;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        removeListener();
        return Unit.INSTANCE;
    }
}
