/*
 * Implements the IM mock service with fixed behaviour: the swap-next-recommended-user switch is
 * always off, and markModify reports a note prefixed with "[MODIFY]: " through ImDebugLog's assert
 * logging unless a hotfix patch takes over the call.
 */
package com.ss.android.ugc.aweme.im.saas.mock;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.ImDebugLog;
import com.ss.android.ugc.aweme.im.saas.IMockService;

import kotlin.Metadata;

@Metadata
public final class ImBaseMockService implements IMockService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.aweme.im.saas.IMockService
    public boolean isSwapNextRecUserAfterFollowOrDislikeEnable() {
        // Hard-coded off; no state or setting is consulted.
        return false;
    }

    @Override // com.ss.android.ugc.aweme.im.saas.IMockService
    public void markModify(String bugInfo) {
        if (PatchProxy.proxy(new Object[]{bugInfo}, this, changeQuickRedirect, false, 9983).isSupported) {
            return;
        }
        ImDebugLog.logAssert("[MODIFY]: " + bugInfo);
    }
}
