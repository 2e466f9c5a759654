/*
 * Reads the SocialData held by a creation model; it is the read half paired with SocialDataSetter.
 * It returns whatever the model holds at call time. When the patch proxy reports the call as
 * supported, the proxy's result is returned instead.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.ugc.aweme.social.SocialData;

public final class SocialDataGetter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CreationModel publishData;
    
    public SocialData getSocialData() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 55560);
        if (result.isSupported) {
            return (SocialData) result.result;
        }
        return publishData.getSocialData();
    }
    
    public SocialDataGetter(CreationModel publishData) {
        this.publishData = publishData;
    }
}
