/*
 * Reads the PublishModel held by a creation model; it is the read half paired with
 * PublishModelSetter. It keeps only the model reference given at construction and returns whatever
 * that model holds at call time. When the patch proxy reports the call as supported, the proxy's
 * result is returned instead.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.ugc.aweme.creative.PublishModel;

public final class PublishModelGetter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CreationModel publishData;
    
    public PublishModel getPublishModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55549);
        if (result.isSupported) {
            return (PublishModel) result.result;
        }
        return publishData.getPublishModel();
    }
    
    public PublishModelGetter(CreationModel publishData) {
        this.publishData = publishData;
    }
}
