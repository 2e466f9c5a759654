/*
 * Supplies the legacy publish API's controller by handing out a progress fragment that implements
 * PublishController.
 */
package com.ss.android.ugc.sicily.publish.publishcore;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.publishcore.ui.PublishProgressFragment;
import com.ss.android.ugc.sicily.publishapi.LegacyPublishProvider;
import com.ss.android.ugc.sicily.publishapi.PublishController;

import kotlin.Metadata;

@Metadata
public final class PublishApiProvider
        implements LegacyPublishProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public PublishController getController() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 63842);
        if (result.isSupported) {
            return (PublishController) result.result;
        }
        // Each call builds a new fragment, so a caller that needs one shared controller must keep
        // the returned instance.
        return new PublishProgressFragment();
    }
}
