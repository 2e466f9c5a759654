/*
 * Adapts a ResultCallback2 to typed share results. run casts its argument to Integer and passes it
 * to handleResult. handleResult ignores null and branches on 1, 2 and 3. The listener and the
 * package come from the constructor.
 */
package com.ss.android.ugc.aweme.im.sdk.share.panel;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.ResultCallback2;
import com.ss.android.ugc.aweme.sharer.ui.SharePackage;
import com.ss.android.ugc.aweme.sharer.ui.SharePackageListener;

import kotlin.Metadata;

@Metadata
public final class ShareResultCallback implements ResultCallback2 {
    public static ChangeQuickRedirect quickRedirect;
    public final SharePackageListener sharePanel;
    public final SharePackage sharePackage;

    @Override
    public void run(Object obj) {
        // Any non-Integer argument makes this cast throw ClassCastException, and the exception
        // reaches the caller of run.
        handleResult((Integer) obj);
    }

    public void handleResult(Integer num) {
        if (!PatchProxy.proxy(new Object[]{num}, this, quickRedirect, false, 28192).isSupported && num != null) {
            // Results 1, 2 and 3 are recognised but trigger no action.
            if (num.intValue() == 1) {
                if (this.sharePanel != null) {
                }
            } else if (num.intValue() == 2) {
                if (this.sharePanel != null) {
                }
            } else if (num.intValue() == 3 && this.sharePanel != null) {
            }
        }
    }

    public ShareResultCallback(SharePackageListener sharePackageListener, SharePackage sharePackage) {
        this.sharePanel = sharePackageListener;
        this.sharePackage = sharePackage;
    }
}
