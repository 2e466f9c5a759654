/*
 * Mutable holder of label texts and a dismissible flag; only title and subtitle have setters, and
 * those consult PatchProxy before assigning.
 */
package com.ss.android.ugc.sicily.publishapi.model.config;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.model.ConfigItem2;

import kotlin.Metadata;

@Metadata
public final class LabelConfig implements ConfigItem2 {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Text fields start as empty strings rather than null.
     */
    public String footer = "";
    public String hint = "";
    public String note = "";
    public String subtitle = "";
    public boolean dismissible;
    public String title = "";

    public final void setTitle(String str) {
        // If PatchProxy reports the call as supported, the assignment is skipped entirely.
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 65182).isSupported) {
            return;
        }
        this.title = str;
    }

    public final void setSubtitle(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 65183).isSupported) {
            return;
        }
        this.subtitle = str;
    }
}
