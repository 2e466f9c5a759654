/*
 * Content filters for search, each pairing a display title with a lowercase type code. For
 * example, VIDEO pairs with video, and getType returns that code.
 */
package com.ss.android.ugc.sicily.search.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum SearchContentType {
    ALL("全部", "all"),
    IMAGE("图文", "image"),
    VIDEO("视频", "video");
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String title;
    public final String type;

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    private SearchContentType(String title, String type) {
        this.title = title;
        this.type = type;
    }
}
