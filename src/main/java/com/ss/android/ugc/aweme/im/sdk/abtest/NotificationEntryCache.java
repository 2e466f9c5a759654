/*
 * Fetches an EmojiItem array from d_2.a().f, keyed by this class, and returns null instead of
 * throwing when the lookup or the cast fails.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.a.a_2;

import com.ss.android.ugc.aweme.im.sdk.notification.emoji.EmojiItem;

import imsaas.com.bytedance.a.a.d_2;
import kotlin.Metadata;

@Metadata
public final class NotificationEntryCache {
    /**
     * Starts as an empty array, not null.
     */
    @a_2(a = true)
    public static EmojiItem[] cachedEntries = new EmojiItem[0];
    public static ChangeQuickRedirect patchRedirect;
    public static final NotificationEntryCache INSTANCE;

    public final EmojiItem[] fetchEntries() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 10113);
        if (proxyResult.isSupported) {
            return (EmojiItem[]) proxyResult.result;
        }
        EmojiItem[] entries = null;
        try {
            // Each call performs a fresh lookup. The cast sits inside the try, so a
            // ClassCastException also ends in null, and callers must handle a null result.
            entries = (EmojiItem[]) d_2.a().f(NotificationEntryCache.class);
        } catch (Exception e) {
            // lookup failures yield null
        }
        return entries;
    }

    static {
        final NotificationEntryCache notificationEntryCache = new NotificationEntryCache();
        INSTANCE = notificationEntryCache;
    }
}
