/*
 * Implements a Kotlin property reference to EditEvents.clearAllStickersEvent. It is used through
 * the shared INSTANCE. get reads the field straight from the receiver, unless PatchProxy reports a
 * supported result, in which case that result is returned instead.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.preview;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.crop.EditEvents;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class ClearAllStickersEventAccessor extends PropertyReference1Impl {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final KProperty1 INSTANCE = new ClearAllStickersEventAccessor();

    public ClearAllStickersEventAccessor() {
        // The third argument is the JVM descriptor of the property's getter, naming its return
        // type JediIntEvent.
        super(EditEvents.class, "clearAllStickersEvent", "getClearAllStickersEvent()Lcom/bytedance/jedi/arch/JediIntEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{receiver}, this, changeQuickRedirect, false, 62345);
        // The receiver must be an EditEvents; any other object throws ClassCastException.
        return proxy.isSupported ? proxy.result : ((EditEvents) receiver).clearAllStickersEvent;
    }
}
