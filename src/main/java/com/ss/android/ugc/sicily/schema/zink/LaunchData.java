/*
 * Plain holder for launch details, with every field starting as an empty string. setUserId
 * replaces its field on each call, while the launch method and page source setters fill their
 * fields only while those are empty.
 */
package com.ss.android.ugc.sicily.schema.zink;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class LaunchData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String launchMethod = "";
    public String pageSource = "";
    public String enterFrom = "";
    public String enterMethod = "";
    public String userId = "";
    public String groupId = "";
    public String channel = "";
    public String scene = "";
    public String extra = "";

    public final void setUserId(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 65782).isSupported) {
            return;
        }
        this.userId = str;
    }

    // Only the first non-empty value is kept.
    public final void setLaunchMethod(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 65784).isSupported) {
            return;
        }
        // A null argument would be stored as is, and the next call's length check would then
        // throw, so callers pass non-null strings.
        if (this.launchMethod.length() == 0) {
            this.launchMethod = str;
        }
    }

    public final void setPageSource(String str) {
        if (PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 65786).isSupported) {
            return;
        }

        // Same rule as setLaunchMethod: "push" followed by "feed" leaves "push", while an empty
        // string leaves the field open for the next value.
        if (this.pageSource.length() == 0) {
            this.pageSource = str;
        }
    }
}
