package com.ss.android.ugc.sicily.publish.edit.ui.preview;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.crop.EditEvents;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

/**
 * Property reference to EditEvents.exportParams. The string is the getter's JVM descriptor and
 * must follow any change to the field's type.
 */
public final class ExportParamsAccessor extends PropertyReference1Impl {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final KProperty1 INSTANCE = new ExportParamsAccessor();

    public ExportParamsAccessor() {
        super(EditEvents.class, "exportParams", "getExportParams()Lcom/bytedance/jedi/arch/JediTripeEvent;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{receiver}, this, changeQuickRedirect, false, 62343);
        // receiver must be an EditEvents. The field is read directly, not through its getter.
        return proxy.isSupported ? proxy.result : ((EditEvents) receiver).exportParams;
    }
}
