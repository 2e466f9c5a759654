/*
 * Enumerates four link entry scenes. Each constant carries a fixed label string from its
 * constructor, which getScene returns unchanged.
 */
package com.ss.android.ugc.sicily.schema.api.zlink;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum LinkScene {
    DEFAULT_KNOWN("未知"),
    DEEPLINK("DeeplinkActivity"),
    Z_LINK("zlink"),
    APP_LINK("applink");

    public static ChangeQuickRedirect changeQuickRedirect;

    public final String label;

    public final String getScene() {
        return this.label;
    }

    LinkScene(String str) {
        this.label = str;
    }
}
