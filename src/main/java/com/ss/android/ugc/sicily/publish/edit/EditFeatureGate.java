/*
 * Groups two edit helpers on a singleton: a feature flag that is off unless a PatchProxy redirect
 * supplies a value, and a lookup that turns a publish draft into a directory path. resolveTitle
 * prefers the workspace path derived from the draft id when it exists on disk, and otherwise falls
 * back to the path stored in the draft's extras.
 */
package com.ss.android.ugc.sicily.publish.edit;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.WorkspaceFactory;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.android.ugc.sicily.publishapi.data.PublishExtras;
import com.ss.android.ugc.tools.utils.FileUtils2;

import kotlin.Metadata;

@Metadata
public final class EditFeatureGate {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final EditFeatureGate INSTANCE = new EditFeatureGate();

    /**
     * Constant false, so isEnabled is false whenever the redirect does not report isSupported.
     */
    private final boolean fallbackEnabled() {
        return false;
    }

    private EditFeatureGate() {
    }

    public final boolean isEnabled() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55906);
        return proxy.isSupported ? ((Boolean) proxy.result).booleanValue() : fallbackEnabled();
    }

    public static final String resolveTitle(PublishDraft publishDraft) {
        String str;
        String str2;
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{publishDraft}, null, changeQuickRedirect, true, 55907);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // The draft must not be null, because its id is read here before any check.
        String path = WorkspaceFactory.getDraftPath(publishDraft.getDraftId());
        // Existence is checked through FileUtils2, so a derived path that is not on disk is never
        // returned.
        if (FileUtils2.exists(path)) {
            return path;
        }
        // Fall back to the draft's workspace path.
        PublishExtras publishExtras = publishDraft.extras;
        // When extras or their workspace path are missing, the result is "".
        if (publishExtras == null) {
            str = null;
        } else {
            str = publishExtras.workspacePath;
        }
        String resolved = str;
        if (resolved == null) {
            str2 = "";
        } else {
            str2 = resolved;
        }
        return str2;
    }
}
