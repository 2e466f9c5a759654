/*
 * Writes a SecurityModel's frame path and extract frames model back into a creation model; it is
 * the write half paired with SecurityModelGetter.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.ugc.aweme.creative.SecurityModel;

public final class SecurityModelSetter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CreationModel publishData;
    
    public void setSecurityModel(SecurityModel securityModel) {
        if (PatchProxy.proxy(new Object[]{securityModel}, this, changeQuickRedirect, false, 55559).isSupported) {
            return;
        }
        // A null model is ignored, and both values stay as they were.
        if (securityModel != null) {
            // A missing config is created first so the frame path has somewhere to go; without it,
            // the next line would dereference null.
            if (publishData.getCreationParamsConfig() == null) {
                publishData.setCreationParamsConfig(new DraftDisplayFlags());
            }
            publishData.getCreationParamsConfig().setPhotoExtractOriginFramePath(securityModel.getShootPhotoFramePath());
            publishData.setExtractFramesModel(securityModel.getExtractFramesModel());
        }
    }
    
    public SecurityModelSetter(CreationModel publishData) {
        this.publishData = publishData;
    }
}
