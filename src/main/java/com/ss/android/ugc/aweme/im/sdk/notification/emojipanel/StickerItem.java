/*
 * Holds the drawable and text for one sticker row; ImageItemViewHolder shows only the drawable.
 */
package com.ss.android.ugc.aweme.im.sdk.notification.emojipanel;

import android.graphics.drawable.Drawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public final class StickerItem {
    public static ChangeQuickRedirect redirector;
    /**
     * 图标
     */
    public Drawable drawable;
    /**
     * 图标文本
     */
    public String text = "";

    /**
     * text starts empty, and the argument here is stored as given, with no null check.
     */
    public final void setText(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, redirector, false, 24708).isSupported) {
            return;
        }
        this.text = str;
    }
}
