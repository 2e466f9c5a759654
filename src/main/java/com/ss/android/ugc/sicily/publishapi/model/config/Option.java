/*
 * A single choice whose text starts empty; OptionGroup.addOption creates one, runs the caller's
 * initializer on it and appends it.
 */
package com.ss.android.ugc.sicily.publishapi.model.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.model.ConfigItem2;

import kotlin.Metadata;

@Metadata
public final class Option implements ConfigItem2 {
    public static ChangeQuickRedirect quickRedirect;
    public String text = "";

    public final void setText(String str) {
        // A supported PatchProxy result skips the assignment.
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 65175).isSupported) {
            return;
        }
        this.text = str;
    }
}
