/*
 * A two-argument function object that takes a String and a Boolean, does nothing and returns Unit;
 * MusicPanel2 uses its shared INSTANCE as the default onSelectCallback.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.panel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MusicPanelNoopCallback extends Lambda implements Function2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final MusicPanelNoopCallback INSTANCE = new MusicPanelNoopCallback();

    /**
     * The second argument must be a non-null Boolean, since it is cast and unboxed before the
     * typed invoke runs.
     */
    @Override
    public Object invoke(Object first, Object second) {
        invoke((String) first, ((Boolean) second).booleanValue());
        return Unit.INSTANCE;
    }

    public MusicPanelNoopCallback() {
        // Declares an arity of two for the Lambda base.
        super(2);
    }

    public final void invoke(String value, boolean selected) {
        if (PatchProxy.proxy(new Object[]{value, new Byte(selected ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 59350).isSupported) {
            return;
        }
    }
}
