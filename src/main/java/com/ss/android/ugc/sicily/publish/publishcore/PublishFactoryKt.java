/*
 * Static factories for the publish pipeline. One wraps a creation model in a new publish runner,
 * and the other converts the model into a publish draft through the draft mapper.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publish.draft.DraftModelMapper;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

import kotlin.Metadata;

@Metadata
public final class PublishFactoryKt {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returns a new runner on every call; runners are neither cached nor reused here.
     */
    public static final PublishRunner createPublisher(CreationModel model) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model}, null, changeQuickRedirect, true, 63880);
        if (result.isSupported) {
            return (PublishRunner) result.result;
        }

        return new PublishRunner(model);
    }

    public static final PublishDraft createDraft(CreationModel model, String id) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{model, id}, null, changeQuickRedirect, true, 63879);
        if (result.isSupported) {
            return (PublishDraft) result.result;
        }
        // The conversion itself is delegated to DraftModelMapper.toDraft.
        return DraftModelMapper.toDraft(model);
    }
}
