/*
 * Exposes the selectMusic property of EditMusicState as a Kotlin property reference through its
 * single INSTANCE. The property is typed MultiEvent by the getter signature passed in the
 * constructor.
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
public final class SelectMusicAccessor extends PropertyReference1Impl {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final KProperty1 INSTANCE = new SelectMusicAccessor();

    @Override
    public Object get(Object obj) {
        // A supported result from the redirect in changeQuickRedirect replaces the field read.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 62111);
        if (result.isSupported) {
            return result.result;
        }
        // The argument must be an EditMusicState, otherwise the cast throws.
        return ((EditMusicState) obj).selectMusic;
    }

    public SelectMusicAccessor() {
        super(EditMusicState.class, "selectMusic", "getSelectMusic()Lcom/bytedance/jedi/arch/MultiEvent;", 0);
    }
}
