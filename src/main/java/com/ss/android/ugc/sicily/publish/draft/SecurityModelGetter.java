/*
 * Builds a SecurityModel from a creation model; it is the read half paired with
 * SecurityModelSetter.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.ugc.aweme.creative.SecurityModel;

public final class SecurityModelGetter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CreationModel publishData;
    
    public SecurityModel getSecurityModel() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55558);
        if (result.isSupported) {
            return (SecurityModel) result.result;
        }
        // A new SecurityModel is built on every call, and no instance is cached.
        SecurityModel securityModel = new SecurityModel(null, null, 3, null);
        DraftDisplayFlags creationParamsConfig = publishData.getCreationParamsConfig();
        // With no creation params config, the frame path is null rather than an error.
        securityModel.setShootPhotoFramePath(creationParamsConfig != null
                ? creationParamsConfig.getPhotoExtractOriginFramePath() : null);
        // This value comes from cloneExtractFramesModel, while SecurityModelSetter stores the
        // incoming instance directly.
        securityModel.setExtractFramesModel(publishData.cloneExtractFramesModel());
        return securityModel;
    }
    
    public SecurityModelGetter(CreationModel publishData) {
        this.publishData = publishData;
    }
}
