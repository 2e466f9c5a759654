/*
 * Creates the sticker gesture detector through ExpandableButtonView's companion. Whether the
 * button is expandable is decided from the global sticker flag and the maximum height of the view
 * factory held by the sticker configuration holder.
 */
package com.ss.android.ugc.sicily.publish.edit.sticker;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.StickerConfigHolder;
import com.ss.android.ugc.tools.sticker.gesture2.ExpandableButtonView;
import com.ss.android.ugc.tools.sticker.gesture2.StickerGestureDetector;
import com.ss.android.ugc.tools.view.ViewSpec;

import kotlin.Metadata;

@Metadata
public final class StickerLayoutProvider {
    public static final StickerLayoutProvider INSTANCE = new StickerLayoutProvider();
    public static ChangeQuickRedirect quickRedirect;

    public final StickerGestureDetector createLayout(Context context) {
        // Starts as false, so a disabled flag, a missing view factory or a non-positive height all
        // produce a non-expandable layout.
        boolean expandable = false;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, this, quickRedirect, false, 56287);
        if (proxy.isSupported) {
            return (StickerGestureDetector) proxy.result;
        }
        ExpandableButtonView.Companion companion = ExpandableButtonView.Companion;
        // Expandable only when stickers are enabled and the view factory reports a positive height
        if (StickerFlags.isStickerEnabled()) {
            ViewSpec viewFactory = StickerConfigHolder.getViewFactory();
            // Example: a null factory counts as height 0 and gives false; a maximum height of 300
            // gives true.
            if ((viewFactory != null ? viewFactory.getMaxHeight() : 0) > 0) {
                expandable = true;
            }
        }
        return companion.create(context, expandable);
    }
}
