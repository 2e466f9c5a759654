package com.ss.android.ugc.sicily.publish.data;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * Names three directory kinds, each with a lowercase label that getType returns; DraftPathProvider
 * picks folder names in its own switch instead of reading this label.
 */
public enum DirectoryType {
    CACHE("cache"),
    RESOURCE("resource"),
    DRAFT("draft");
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String value;

    public final String getType() {
        return this.value;
    }

    DirectoryType(String str) {
        this.value = str;
    }
}
