/*
 * Stamps metadata onto a draft when a creation model is saved as one, and provides a matching
 * finish step that the load side calls.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Metadata;

@Metadata
public final class DraftMetaMapper {

    static public ChangeQuickRedirect quickRedirect;

    /**
     * Sets the owner from the publish service's ability-service name and the timestamp from the
     * wall clock in milliseconds, overwriting any earlier values. The creation model is not read.
     */
    public final void fillDraftMeta(PublishDraft publishDraft, CreationModel creationModel) {
        if (!PatchProxy.proxy(new Object[]{publishDraft, creationModel}, this, quickRedirect, false, 55544).isSupported) {
            publishDraft.userId = PublishHolder.getPublishService().getAbilityService().getName();
            publishDraft.timestamp = System.currentTimeMillis();
        }
    }

    public final void finishDraftMeta(PublishDraft publishDraft, CreationModel creationModel) {
        if (!PatchProxy.proxy(new Object[]{publishDraft, creationModel}, this, quickRedirect, false, 55545).isSupported) {
        }
    }
}
