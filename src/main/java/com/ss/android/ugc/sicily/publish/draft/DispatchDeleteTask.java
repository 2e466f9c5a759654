/*
 * Deferred notice that a draft was removed. PublishDraftManager.deleteDraft posts it to the main
 * thread after storage and cache are already updated, and it forwards the draft to the shared
 * dispatcher's onRemoved, which in turn posts one task per listener.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class DispatchDeleteTask extends Lambda<Unit> implements Function0<Unit> {

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Unit invoke() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55483).isSupported) {
            return Unit.INSTANCE;
        }
        // getPublishConfig creates the dispatcher lazily on first use, so this call may be the one
        // that builds it.
        PublishDraftManager.instance.getPublishConfig().onRemoved(draft);
        return Unit.INSTANCE;
    }

    public DispatchDeleteTask(PublishDraft draft) {
        super(0);
        this.draft = draft;
    }

    public final PublishDraft draft;
}
