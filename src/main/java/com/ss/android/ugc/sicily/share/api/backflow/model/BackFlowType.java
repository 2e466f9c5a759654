/*
 * Two backflow kinds, COMMAND and LINK. Each carries the lowercase string given to its
 * constructor, and getType returns that string.
 */
package com.ss.android.ugc.sicily.share.api.backflow.model;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public enum BackFlowType {
    COMMAND("command"),
    LINK("link");
    
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String typeName;

    public final String getType() {
        return this.typeName;
    }

    BackFlowType(String str) {
        this.typeName = str;
    }
}
