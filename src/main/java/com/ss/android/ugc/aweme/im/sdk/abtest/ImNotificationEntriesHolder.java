/*
 * Supplies an EmojiItem array through getEntries. A supported PatchProxy result is returned first.
 * Otherwise each call repeats the d_2 lookup, with no caching. getEntries can return null, either
 * when the lookup gives null or when it throws, so callers must handle null.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.notification.emoji.EmojiItem;

public final class ImNotificationEntriesHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    @com.bytedance.ies.abmock.a.a_2(a = true)
    public static EmojiItem[] entries = new EmojiItem[0];

    public static final ImNotificationEntriesHolder instance = new ImNotificationEntriesHolder();

    public final EmojiItem[] getEntries() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10240);
        if (result.isSupported) {
            return (EmojiItem[]) result.result;
        }
        EmojiItem[] items = null;
        try {
            // Only Exception is caught. A failed cast to EmojiItem[] is an exception, so it also
            // gives null, while an Error still propagates.
            items = (EmojiItem[]) imsaas.com.bytedance.a.a.d_2.a().f(ImNotificationEntriesHolder.class);
        } catch (Exception e) {
            // Returns null when the value cannot be read
        }
        return items;
    }

}
