/*
 * Describes a fixed hi-emoji page category with a name, an icon and a title from resources, and a
 * page size of 7 that getCountText turns into the string "7". The constructor creates its emoji
 * list empty, and the visibility, enabled, order and span getters return constants.
 */
package com.ss.android.ugc.aweme.emoji.hiemoji;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.ugc.aweme.emoji.base.BasePageItem;

import java.util.ArrayList;

import kotlin.Metadata;

@Metadata
public final class HiEmojiCategory extends BasePageItem {
    public static ChangeQuickRedirect quickRedirect;
    public final String name;

    public final String getCountText() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6106);
        // Delegates to getPageSize, so changing the page size also changes the count text.
        return proxy.isSupported ? (String) proxy.result : String.valueOf(getPageSize());
    }

    @Override
    public final int getIconResId() {
        return 2131231181;
    }

    public final boolean isVisible() {
        return true;
    }

    public final boolean isEnabled() {
        return true;
    }

    public final int getOrder() {
        return 0;
    }

    public final int getSpanSize() {
        return 1;
    }

    @Override
    public final int getPageSize() {
        return 7;
    }

    @Override
    public final String getTitle() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, quickRedirect, false, 6107);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Read from the application context, so the title follows the app's resources rather than
        // those of any activity.
        return AppContextManager.INSTANCE.getApplicationContext().getString(2131755784);
    }

    public HiEmojiCategory(String str) {
        this.name = str;
        // emojis starts empty, so the category has nothing to show until entries are added.
        emojis = new ArrayList<>();
    }
}
