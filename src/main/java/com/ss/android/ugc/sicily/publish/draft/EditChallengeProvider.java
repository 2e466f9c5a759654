/*
 * Reads the edit-challenge model back from the CreationModel, as the counterpart of the write in
 * EditChallengeApplier.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.ugc.aweme.creative.ChallengeBundle;
import kotlin.Metadata;

@Metadata
public final class EditChallengeProvider {
    public static ChangeQuickRedirect redirectTarget;
    public final CreationModel publishData;

    public final ChallengeBundle getEditChallengeModel() {
        // When PatchProxy reports a supported result, that object is returned in place of the
        // model's value; otherwise the model's value is returned as is.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 55413);
        return proxy.isSupported ? (ChallengeBundle) proxy.result : this.publishData.getEditChallengeModel();
    }

    public EditChallengeProvider(CreationModel creationModel) {
        this.publishData = creationModel;
    }
}
