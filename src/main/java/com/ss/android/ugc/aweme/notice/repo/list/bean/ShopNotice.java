/*
 * Maps a shop notice's title, content, schema URL and sub type from JSON, and overrides only
 * toString, which first returns PatchProxy.proxy's result when isSupported is set.
 */
package com.ss.android.ugc.aweme.notice.repo.list.bean;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.annotations.SerializedName;

public class ShopNotice {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("schema_url")
    public String schemaUrl;

    @SerializedName("sub_type")
    public int subType;

    @Override
    public String toString() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect,
                false, 33724);
        if (result.isSupported) {
            return (String) result.result;
        }
        // Strings are wrapped in single quotes and subType is not, so a null title prints as
        // title='null'; content is printed before title.
        return "ShopNotice{content='" + this.content + '\'' + ", title='" + this.title + '\''
                + ", schemaUrl='" + this.schemaUrl + '\'' + ", subType=" + this.subType + '}';
    }
}
