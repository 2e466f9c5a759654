/*
 * Reads the TranscodingModel held by a creation model; it is the read half paired with
 * TranscodingModelSetter. It returns the reference the model holds at call time. When the patch
 * proxy reports the call as supported, the proxy's result is returned instead.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.ugc.aweme.creative.TranscodingModel;

public final class TranscodingModelGetter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CreationModel publishData;
    
    public TranscodingModel getTranscodingModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55566);
        if (result.isSupported) {
            return (TranscodingModel) result.result;
        }
        return publishData.getTranscodingModel();
    }
    
    public TranscodingModelGetter(CreationModel publishData) {
        this.publishData = publishData;
    }
}
