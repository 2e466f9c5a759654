/*
 * Writes SocialData into a creation model; it is the write half paired with SocialDataGetter.
 */
package com.ss.android.ugc.sicily.publish.draft;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.data.CreationModel;
import com.ss.ugc.aweme.social.SocialData;

public final class SocialDataSetter {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CreationModel publishData;
    
    public void setSocialData(SocialData socialData) {
        if (PatchProxy.proxy(new Object[]{socialData}, this, changeQuickRedirect, false, 55561).isSupported) {
            return;
        }
        // A null argument is ignored, so the model's existing SocialData stays in place instead of
        // being cleared.
        if (socialData != null) {
            publishData.setSocialData(socialData);
        }
    }
    
    public SocialDataSetter(CreationModel publishData) {
        this.publishData = publishData;
    }
}
