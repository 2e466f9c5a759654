/*
 * Exposes the exportParams property of EditEvents as a Kotlin property reference through its
 * single INSTANCE. That property is typed JediTripeEvent by the signature given in the
 * constructor.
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
public final class ExportParamsAccessor extends PropertyReference1Impl {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final KProperty1 INSTANCE = new ExportParamsAccessor();

    @Override
    public Object get(Object obj) {
        // A supported result from the redirect in changeQuickRedirect is returned instead of
        // reading exportParams.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 61273);
        if (result.isSupported) {
            return result.result;
        }
        // The argument must be an EditEvents instance, or the cast throws.
        return ((EditEvents) obj).exportParams;
    }

    public ExportParamsAccessor() {
        super(EditEvents.class, "exportParams", "getExportParams()Lcom/bytedance/jedi/arch/JediTripeEvent;", 0);
    }
}
