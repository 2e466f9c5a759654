/*
 * Gives AppLog the experiment SDK version. getAbSdkVersion asks AbClient to resolve a version from
 * the given string, stores a non-null result in AbDataStore, and returns whatever version the
 * store then holds.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.ab;

import com.bytedance.abclient.AbClient;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.datacenter.store.AbDataStore;
import com.ss.android.common.applog.AppLog;

import kotlin.Metadata;

@Metadata
public final class AbVersionCallback implements AppLog.AbSdkVersionCallback {
    public static final AbVersionCallback INSTANCE = new AbVersionCallback();
    public static ChangeQuickRedirect patchRedirect;

    @Override
    public final String getAbSdkVersion(String str) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{str}, this, patchRedirect, false, 50087);
        if (result.isSupported) {
            return (String) result.result;
        }
        String version = AbClient.resolveVersion(str);
        if (version != null) {
            AbDataStore.INSTANCE.updateAbVersion(version);
        }
        // When resolveVersion returns null, the version stored earlier is returned, so the store's
        // last value carries over between calls.
        return AbDataStore.INSTANCE.getAbVersion();
    }
}
