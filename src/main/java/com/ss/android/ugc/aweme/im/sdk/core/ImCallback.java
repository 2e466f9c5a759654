/*
 * Base type for receiving the outcome of an IM operation: a subclass must implement onResult to
 * get the ImResponseModel, and may override onError.
 */
package com.ss.android.ugc.aweme.im.sdk.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.model.ImResponseModel;

import kotlin.Metadata;

@Metadata
public abstract class ImCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    // Errors are ignored unless a subclass overrides this.
    public void onError(final Throwable t) {
        if (PatchProxy.proxy(new Object[]{t}, this, changeQuickRedirect, false, 16935).isSupported) {
            return;
        }
    }

    /**
     * Receives the response model once the operation completes; every concrete subclass must
     * supply this.
     */
    public abstract void onResult(final ImResponseModel model);
}
