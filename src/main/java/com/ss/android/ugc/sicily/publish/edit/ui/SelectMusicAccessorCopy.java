/*
 * Exposes the same selectMusic property of EditMusicState as SelectMusicAccessor. It differs only
 * in the number passed to its proxy call, and hands out a single INSTANCE.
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
public final class SelectMusicAccessorCopy extends PropertyReference1Impl {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final KProperty1 INSTANCE = new SelectMusicAccessorCopy();

    @Override
    public Object get(Object obj) {
        // A supported redirect result is returned instead of reading the field.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 62113);
        if (result.isSupported) {
            return result.result;
        }
        // The argument must be an EditMusicState, otherwise the cast throws.
        return ((EditMusicState) obj).selectMusic;
    }

    public SelectMusicAccessorCopy() {
        super(EditMusicState.class, "selectMusic", "getSelectMusic()Lcom/bytedance/jedi/arch/MultiEvent;", 0);
    }
}
