/*
 * Copies the challenge data of a ChallengeBundle into the CreationModel given at construction, as
 * a ChallengePublishParams set as the model's edit-challenge model. EditChallengeProvider reads
 * that value back.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.ChallengePublishParams;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;
import com.ss.ugc.aweme.creative.ChallengeBundle;
import kotlin.Metadata;

@Metadata
public final class EditChallengeApplier {
    public static ChangeQuickRedirect redirectTarget;
    public final PublishDraft draftSourceData;
    public final CreationModel publishData;

    public final void applyEditChallengeModel(ChallengeBundle challengeBundle) {
        // A supported PatchProxy result replaces the whole method body, so nothing is applied.
        if (PatchProxy.proxy(new Object[]{challengeBundle}, this, redirectTarget, false, 55414).isSupported) {
            return;
        }
        // A null bundle leaves the model's current edit-challenge model unchanged.
        if (challengeBundle != null) {
            CreationModel creationModel = this.publishData;
            // A new params object is built on every call, so it holds only the challenge list and
            // the sticker challenge. The model's earlier value is replaced, not merged.
            ChallengePublishParams challengePublishParams = new ChallengePublishParams();
            challengePublishParams.setChallengeList(challengeBundle.getChallengeList());
            challengePublishParams.setStickerChallenge(challengeBundle.getStickerChallenge());
            creationModel.setEditChallengeModel(challengePublishParams);
        }
    }

    public EditChallengeApplier(PublishDraft publishDraft, CreationModel creationModel) {
        this.draftSourceData = publishDraft;
        this.publishData = creationModel;
    }
}
