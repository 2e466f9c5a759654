/*
 * Supplies a VEUserConfig to callers: ensureAv returns the given config unchanged, or a newly
 * constructed default one when the argument is null, unless the patch proxy reports the call as
 * supported and its result is returned instead.
 */
package com.ss.android.ugc.asve.editor;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.vesdk.VEUserConfig;

import kotlin.Metadata;

@Metadata
public final class DefaultAvHelper {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final VEUserConfig ensureAv(VEUserConfig config) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{config}, null, changeQuickRedirect, true, 747);
        if (result.isSupported) {
            return (VEUserConfig) result.result;
        }
        if (config == null) {
            return new VEUserConfig();
        }
        return config;
    }
}
