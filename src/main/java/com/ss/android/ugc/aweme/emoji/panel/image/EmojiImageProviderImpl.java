/*
 * Implements EmojiResourceProvider by forwarding each call to the EmojiResourceManager instance
 * returned by EmojiResourceManager.Companion.getInstance(). hasEmoji, getEmojiDrawable and
 * getEmojiList add null guards, so bad input gives false, null or an empty list without reaching
 * the manager. getEmojiDrawable wraps decoded bitmaps as drawables. bindImage chooses between a
 * local icon resource and the manager's own binding. Companion.isEnabled exposes the manager's
 * enabled flag without needing a provider instance.
 */
package com.ss.android.ugc.aweme.emoji.panel.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.ui.RemoteImageView;
import com.ss.android.ugc.aweme.emoji.model.EmojiItem;
import com.ss.android.ugc.aweme.emoji.panel.EmojiResourceProvider;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class EmojiImageProviderImpl implements EmojiResourceProvider {
    public static final Companion Companion = new Companion(null);
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public String getKey() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6239);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Reads the manager's key field directly on each call instead of caching it here.
        return EmojiResourceManager.Companion.getInstance().key;
    }

    @Override
    public int getCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6232);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        return EmojiResourceManager.Companion.getInstance().getCount();
    }

    @Override
    public Drawable getDefaultDrawable(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, patchRedirect, false, 6234);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        return EmojiResourceManager.Companion.getInstance().getDefaultDrawable(context);
    }

    @Override
    public boolean hasEmoji(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 6238);
        if (result.isSupported) {
            return ((Boolean) result.result).booleanValue();
        }
        // A null name returns false without asking the manager.
        return str != null && EmojiResourceManager.Companion.getInstance().hasEmoji(str);
    }

    @Override
    public Drawable getEmojiDrawable(Context context, String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, str}, this, patchRedirect, false, 6236);
        if (result.isSupported) {
            return (Drawable) result.result;
        }
        // A null context, a null name or an empty name gives null. A null bitmap from the manager
        // also gives null.
        if (!(context == null || str == null || str.length() == 0)) {
            Bitmap loadBitmap = EmojiResourceManager.Companion.getInstance().loadBitmap(str);
            if (loadBitmap != null) {
                // Wrapping the bitmap with the context's Resources lets the BitmapDrawable take on
                // the display density.
                return new BitmapDrawable(context.getResources(), loadBitmap);
            }
        }
        return null;
    }

    @Override
    public List<EmojiItem> getEmojiRange(int start, int count) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{Integer.valueOf(start), Integer.valueOf(count)}, this, patchRedirect, false, 6237);
        if (result.isSupported) {
            return (List) result.result;
        }
        // No range checks happen here: start and count go to the manager as given.
        return EmojiResourceManager.Companion.getInstance().getEmojiRange(start, count);
    }

    @Override
    public List<EmojiItem> getEmojiList(List<String> list, int i) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{list, Integer.valueOf(i)}, this, patchRedirect, false, 6233);
        if (result.isSupported) {
            return (List) result.result;
        }
        // A null argument and a null manager result both become a new empty list, so callers such
        // as EmojiPanelList.filterEmojis can call size() on the result directly.
        if (list == null) {
            return new ArrayList();
        }
        List<EmojiItem> emojiList = EmojiResourceManager.Companion.getInstance().getEmojiList(list, i);
        return emojiList != null ? emojiList : new ArrayList();
    }

    @Override
    public void bindImage(RemoteImageView remoteImageView, EmojiItem emojiItem) {
        // A null view or a null item makes the call do nothing.
        if (!PatchProxy.proxy(new Object[]{remoteImageView, emojiItem}, this, patchRedirect, false, 6235).isSupported && remoteImageView != null && emojiItem != null) {
            CharSequence charSequence = emojiItem.name;
            // The condition is true when the name is null or empty. Such an item sets its iconRes
            // on the view when that value is above 0, and otherwise leaves the view unchanged. A
            // non-empty name goes to the manager's bindImage.
            if (!((charSequence == null || charSequence.length() == 0) ^ true) || emojiItem == null) {
                if (emojiItem.iconRes > 0 && emojiItem != null) {
                    remoteImageView.setImageResource(emojiItem.iconRes);
                }
                return;
            }
            EmojiResourceManager.Companion.getInstance().bindImage(remoteImageView, emojiItem);
        }
    }

    @Metadata
    public static final class Companion {
        public static ChangeQuickRedirect patchRedirect;

        public Companion() {
        }

        /**
         * Forwards to the manager's isEnabled, so callers can check the feature without creating a
         * provider.
         */
        public final boolean isEnabled() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 6231);
            if (result.isSupported) {
                return ((Boolean) result.result).booleanValue();
            }
            return EmojiResourceManager.Companion.getInstance().isEnabled();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
