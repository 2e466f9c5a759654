/*
 * A no-argument function object that writes a draft back to DraftStorage: invoke runs saveDraft
 * and returns Unit, and saveDraft looks the draft up by the stored id and passes it to saveDraft
 * on the same storage object.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.draft.DraftStorage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@kotlin.Metadata
public final class ClearDraftAction extends Lambda implements Function0 {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final DraftStorage draftBridge;

    public final String draftId;

    /**
     * Returns early without touching storage when the proxy call reports that it handled the
     * request.
     */
    public final void saveDraft() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55795).isSupported) {
            return;
        }
        // Saves the cached copy of the draft, with whatever callers changed on it since loading.
        this.draftBridge.saveDraft(this.draftBridge.loadDraft(this.draftId));
    }

    @Override
    public Object invoke() {
        saveDraft();
        return Unit.INSTANCE;
    }

    public ClearDraftAction(DraftStorage draftBridge, String draftId) {
        super(0);
        this.draftBridge = draftBridge;
        this.draftId = draftId;
    }
}
