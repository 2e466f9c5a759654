/*
 * Kotlin property reference that reads clearSelectedMusicForce from an EditMusicState, exposed as
 * the single KProperty1 INSTANCE for code that selects state fields by reference.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.EditMusicState;

import kotlin.Metadata;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty1;

@Metadata
public final class ClearSelectedMusicForceProperty extends PropertyReference1Impl {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final KProperty1 INSTANCE = new ClearSelectedMusicForceProperty();

    @Override
    public Object get(Object obj) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 62115);
        // The argument is cast without a check, so anything but an EditMusicState throws
        // ClassCastException.
        return proxy.isSupported ? proxy.result : ((EditMusicState) obj).clearSelectedMusicForce;
    }

    public ClearSelectedMusicForceProperty() {
        // Passes the owner class, the property name and the JVM getter signature, whose return
        // type is JediUnitEvent.
        super(EditMusicState.class, "clearSelectedMusicForce", "getClearSelectedMusicForce()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }
}
