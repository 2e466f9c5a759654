/*
 * Lifecycle listener that NetworkInitializer.run registers. OkHttpClientManager.getClient calls
 * onClientInit just before it first builds the shared client, and here that runs
 * NetworkManager.prepare.
 */
package com.ss.android.ugc.aweme.net;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aweme.network.NetworkManager;

import kotlin.Metadata;

@Metadata
public final class NetworkMonitorCallback extends OkHttpClientManager.HttpLifecycleListener {
    public static ChangeQuickRedirect quickRedirect;

    @Override
    public void onClientInit() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 32904).isSupported) {
            NetworkManager.INSTANCE.prepare();
        }
    }
}
