/*
 * Writes a PublishModel into a creation model; it is the write half paired with
 * PublishModelGetter.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.ugc.aweme.creative.PublishModel;

public final class PublishModelSetter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CreationModel publishData;
    
    public void setPublishModel(PublishModel publishModel) {
        if (PatchProxy.proxy(new Object[]{publishModel}, this, changeQuickRedirect, false, 55550).isSupported) {
            return;
        }
        // A null argument is ignored, so the model keeps its existing PublishModel rather than
        // having it cleared.
        if (publishModel != null) {
            publishData.setPublishModel(publishModel);
        }
    }
    
    public PublishModelSetter(CreationModel publishData) {
        this.publishData = publishData;
    }
}
