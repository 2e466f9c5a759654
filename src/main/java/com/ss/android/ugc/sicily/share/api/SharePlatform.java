/*
 * Share platforms, each with a fixed string key returned by getKeyName; for example,
 * WEIXIN_MOMENT's key is "weixin_moments".
 */
package com.ss.android.ugc.sicily.share.api;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

public enum SharePlatform {
    WEIBO("weibo"),
    WEIXIN("weixin"),
    WEIXIN_MOMENT("weixin_moments"),
    QQ("qq"),
    LINK("link"),
    COMMAND("command");
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String keyName;

    SharePlatform(String str) {
        this.keyName = str;
    }

    public final String getKeyName() {
        return this.keyName;
    }
}
