/*
 * Writes a TranscodingModel into a creation model; it is the write half paired with
 * TranscodingModelGetter.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.ugc.aweme.creative.TranscodingModel;

public final class TranscodingModelSetter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CreationModel publishData;
    
    public void setTranscodingModel(TranscodingModel transcodingModel) {
        if (PatchProxy.proxy(new Object[]{transcodingModel}, this, changeQuickRedirect, false, 55567).isSupported) {
            return;
        }
        // A null argument is ignored, so the creation model keeps its current TranscodingModel
        // rather than losing it.
        if (transcodingModel != null) {
            publishData.setTranscodingModel(transcodingModel);
        }
    }
    
    public TranscodingModelSetter(CreationModel publishData) {
        this.publishData = publishData;
    }
}
