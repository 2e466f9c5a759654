/*
 * Implements a Kotlin property reference to EditEvents.dispatchContainerLayoutParamsEvent. It is
 * used through the shared INSTANCE. get reads the field directly from the receiver, but a
 * supported PatchProxy result replaces that read.
 */
package com.ss.android.ugc.sicily.publish.edit.ui.preview;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.crop.EditEvents;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

public final class DispatchContainerLayoutParamsEventAccessor extends PropertyReference1Impl {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final KProperty1 INSTANCE = new DispatchContainerLayoutParamsEventAccessor();

    public DispatchContainerLayoutParamsEventAccessor() {
        // The descriptor names the getter and its return type JediUnitEvent, which must match the
        // field's declared type in EditEvents.
        super(EditEvents.class, "dispatchContainerLayoutParamsEvent", "getDispatchContainerLayoutParamsEvent()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{receiver}, this, changeQuickRedirect, false, 62347);
        // The receiver must be an EditEvents instance; anything else throws ClassCastException.
        return proxy.isSupported ? proxy.result : ((EditEvents) receiver).dispatchContainerLayoutParamsEvent;
    }
}
