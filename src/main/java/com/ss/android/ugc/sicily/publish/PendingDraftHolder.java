/*
 * Holds at most one CreationModel in a static slot shared by the whole process. setPendingDraft
 * overwrites whatever is there, and takePendingDraft returns cloneCreationModel of the stored
 * draft and empties the slot.
 */
package com.ss.android.ugc.sicily.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;

import kotlin.Metadata;

@Metadata
public final class PendingDraftHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final PendingDraftHolder INSTANCE = new PendingDraftHolder();
    /**
     * Public and static, so code that writes this field directly skips the clone-and-clear step in
     * takePendingDraft.
     */
    public static CreationModel pendingDraft;

    public final void setPendingDraft(CreationModel creationModel) {
        PendingDraftHolder.pendingDraft = creationModel;
    }

    // Hands out a copy of the pending draft and clears it.
    public final CreationModel takePendingDraft() {
        // On the patched path the slot is left as it was.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54709);
        if (proxy.isSupported) {
            return (CreationModel) proxy.result;
        }
        // Example: after setPendingDraft(a), the first take returns cloneCreationModel(a), and a
        // second take returns null until another set.
        if (pendingDraft == null) {
            return null;
        }
        CreationModel copyOf = CreationModel.Companion.cloneCreationModel(pendingDraft);
        pendingDraft = null;
        return copyOf;
    }
}
