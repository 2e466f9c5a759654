/*
 * Gives the shared Gson from GsonHelper to code that asks ServiceGetter for a GsonProvider;
 * ServiceGetter caches a single instance of this class.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.hook;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.gson.Gson;
import com.ss.android.ugc.aweme.im.sdk.utils.GsonHelper;
import com.ss.android.ugc.aweme.utils.GsonProvider;

import kotlin.Metadata;

@Metadata
public final class HookExecutor$ServiceGetter$getService$1 implements GsonProvider {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public Gson getGson() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9930);
        if (proxy.isSupported) {
            return (Gson) proxy.result;
        }
        // No Gson is built here; each call defers to GsonHelper.getGson().
        return GsonHelper.getGson();
    }
}
