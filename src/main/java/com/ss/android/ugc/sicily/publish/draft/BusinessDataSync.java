/*
 * Moves the main business data string between a publish draft and a creation model. Push copies
 * the model's value into the draft, and pull copies the draft's value back into the model.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.android.ugc.sicily.publishapi.data.PublishDraft;

public final class BusinessDataSync {
    public static ChangeQuickRedirect patchRedirect;
    
    public BusinessDataSync() {
        super();
    }
    
    public final void pushMainBusinessData(PublishDraft draftData, CreationModel publishStore) {
        if (PatchProxy.proxy(new Object[]{draftData, publishStore}, this, patchRedirect, false, 55562).isSupported) {
            return;
        }
        // The value goes across unchanged, so a null in the model reaches the draft as null.
        draftData.setMainBusinessData(publishStore.getMainBusinessData());
    }
    
    public final void pullMainBusinessData(PublishDraft draftData, CreationModel publishStore) {
        if (PatchProxy.proxy(new Object[]{draftData, publishStore}, this, patchRedirect, false, 55563).isSupported) {
            return;
        }
        String mainBusinessData = draftData.getMainBusinessData();
        // A null in the draft becomes an empty string, so after a pull the model holds a non-null
        // value here.
        publishStore.setMainBusinessData(mainBusinessData == null ? "" : mainBusinessData);
    }
}
