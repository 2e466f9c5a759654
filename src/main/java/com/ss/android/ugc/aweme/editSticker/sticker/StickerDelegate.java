/*
 * Describes a delete bubble item for a sticker. It reports a delete icon drawable and a delete
 * string resource, and exposes the supplied Refreshable as its refresh listener. Dismiss behaviour
 * comes from the StickerInfo2 defaults.
 */
package com.ss.android.ugc.aweme.editSticker.sticker;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.tools.sticker.model2.Dismissible;
import com.ss.android.ugc.tools.sticker.model2.Refreshable;
import com.ss.android.ugc.tools.sticker.model2.StickerInfo2;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class StickerDelegate implements StickerInfo2 {
    public static ChangeQuickRedirect quickRedirect;

    public final Refreshable action;

    @Override
    public Refreshable getRefreshListener() {
        return this.action;
    }

    @Override
    public Dismissible getDismissListener() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4709);
        // Both this method and isDismissible defer to StickerInfo2 default implementations.
        // isDismissible returns the interface's default selectable value.
        return proxy.isSupported ? (Dismissible) proxy.result : StickerInfo2.DefaultImpls.getDefaultDismissListener(this);
    }

    @Override
    public boolean isDismissible() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4708);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : StickerInfo2.DefaultImpls.isSelectable(this);
    }

    public StickerDelegate(Refreshable refreshable) {
        this.action = refreshable;
    }

    public StickerDelegate(Refreshable refreshable, int i, DefaultConstructorMarker marker) {
        // Bit 1 of the mask makes the action null, so the no-argument constructor, which passes 1,
        // yields a delegate with no refresh listener.
        this((i & 1) != 0 ? null : refreshable);
    }

    /**
     * Supplies the drawable resource id for the delete icon, and getCount below supplies the
     * string resource id.
     */
    @Override
    public int getIndex() {
        return R.drawable.edit_menu_delete_icon;
    }

    @Override
    public int getCount() {
        return R.string.common_delete;
    }

    public StickerDelegate() {
        this(null, 1, null);
    }

}
