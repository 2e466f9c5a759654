/*
 * Offers a single property-reference object for reading the hideLyricIcon unit event from an
 * EditMusicState.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import kotlin.Metadata;

@Metadata
public final class HideLyricIconProperty extends kotlin.jvm.internal.PropertyReference1Impl {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final kotlin.reflect.KProperty1 INSTANCE = new HideLyricIconProperty();

    @Override
    public Object get(Object receiver$0) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{receiver$0}, this, changeQuickRedirect, false, 56375);
        // Every read first consults the same static changeQuickRedirect and only then falls back
        // to the field.
        return proxy.isSupported ? proxy.result : ((EditMusicState) receiver$0).hideLyricIcon;
    }

    public HideLyricIconProperty() {
        // Kotlin reflection uses this owner, name and descriptor to identify the property it
        // refers to.
        super(EditMusicState.class, "hideLyricIcon", "getHideLyricIcon()Lcom/bytedance/jedi/arch/JediUnitEvent;", 0);
    }
}
