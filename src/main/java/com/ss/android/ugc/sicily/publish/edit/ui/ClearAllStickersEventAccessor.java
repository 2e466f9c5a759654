/*
 * Exposes the clearAllStickersEvent property of EditEvents as a Kotlin property reference. The
 * single INSTANCE can be passed wherever a KProperty1 is expected and read from any EditEvents
 * object.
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
public final class ClearAllStickersEventAccessor extends PropertyReference1Impl {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final KProperty1 INSTANCE = new ClearAllStickersEventAccessor();

    @Override
    public Object get(Object obj) {
        // A redirect installed in changeQuickRedirect may answer first. When its result is
        // supported, that value is returned and the field is not read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 61275);
        if (result.isSupported) {
            return result.result;
        }
        return ((EditEvents) obj).clearAllStickersEvent;
    }

    public ClearAllStickersEventAccessor() {
        // Passes the owner class, the property name and the getter's JVM signature, which records
        // the property type as JediIntEvent.
        super(EditEvents.class, "clearAllStickersEvent", "getClearAllStickersEvent()Lcom/bytedance/jedi/arch/JediIntEvent;", 0);
    }
}
