/*
 * Exposes the dispatchContainerLayoutParamsEvent property of EditEvents as a Kotlin property
 * reference. Its single INSTANCE reads that field from whatever EditEvents object it is given.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.crop.EditEvents;

import kotlin.Metadata;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

@Metadata
public final class DispatchContainerLayoutParamsEventAccessor extends PropertyReference1Impl {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final KProperty1 INSTANCE = new DispatchContainerLayoutParamsEventAccessor();

    @Override
    public Object get(Object obj) {
        // When the redirect in changeQuickRedirect reports a supported result, that result
        // replaces the field read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 61277);
        if (result.isSupported) {
            return result.result;
        }
        // The argument must be an EditEvents, otherwise this cast throws ClassCastException.
        return ((EditEvents) obj).dispatchContainerLayoutParamsEvent;
    }

    public DispatchContainerLayoutParamsEventAccessor() {
        // The getter signature given here records the property type as JediUnitEvent.
        super(EditEvents.class, "dispatchContainerLayoutParamsEvent", "getDispatchContainerLayoutParamsEvent()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }
}
