/*
 * Builds the edit context from a CreationModel: it fetches the model's edit-context model, stamps
 * the model's draft type on it and returns that same object.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.ugc.aweme.creative.CreationParams;
import kotlin.Metadata;

@Metadata
public final class EditContextProvider {
    public static ChangeQuickRedirect redirectTarget;
    public final CreationModel publishData;

    public final CreationParams buildEditContext() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, redirectTarget, false, 55415);
        if (proxy.isSupported) {
            return (CreationParams) proxy.result;
        }
        // The fetched params must be non-null, since setDraftType is called on them directly. The
        // draft type is written on each call, so it follows the model's current value.
        CreationParams editContextModel = this.publishData.getEditContextModel();
        editContextModel.setDraftType(this.publishData.getDraftType());
        return editContextModel;
    }

    public EditContextProvider(CreationModel creationModel) {
        this.publishData = creationModel;
    }
}
