/*
 * An ImCallback that ignores results, used by fetchMissingUsers, where only the caching done
 * inside fetchUserList matters. onError is not overridden, so failures go to the base ImCallback
 * handling.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.model.ImResponseModel;

import kotlin.Metadata;

@Metadata
public final class EmptyFetchCallback extends ImCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void onResult(ImResponseModel response) {
        if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 16688).isSupported) {
            return;
        }
    }
}
