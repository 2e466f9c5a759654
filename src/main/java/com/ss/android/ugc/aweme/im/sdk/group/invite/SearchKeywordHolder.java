/*
 * Holds a search keyword, which starts as an empty string, and a page index; setKeyword replaces
 * the keyword.
 */
package com.ss.android.ugc.aweme.im.sdk.group.invite;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class SearchKeywordHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String keyword = "";
    public int pageIndex;

    public final void setKeyword(String value) {
        if (PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 20758).isSupported) {
            return;
        }
        this.keyword = value;
    }
}
