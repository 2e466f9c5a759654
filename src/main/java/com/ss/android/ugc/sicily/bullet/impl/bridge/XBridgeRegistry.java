package com.ss.android.ugc.sicily.bullet.impl.bridge;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.xbridge.base.runtime.depend2.FrameworkDependHolder;
import com.ss.android.ugc.sicily.bullet.impl.bridge.depend.BridgeHostContext;
import com.ss.android.ugc.sicily.bullet.impl.bridge.depend.HostFrameworkDepend;
import com.ss.android.ugc.sicily.bullet.impl.bridge.depend.HostLogDepend;
import com.ss.android.ugc.sicily.bullet.impl.bridge.depend.HostMediaDepend;
import com.ss.android.ugc.sicily.bullet.impl.bridge.depend.HostNetworkDepend;
import com.ss.android.ugc.sicily.bullet.impl.bridge.depend.HostPermissionDepend;
import com.ss.android.ugc.sicily.bullet.impl.bridge.depend.HostRouterDepend;
import com.ss.android.ugc.sicily.bullet.impl.bridge.depend.HostStyleUiDepend;
import com.ss.android.ugc.sicily.bullet.impl.bridge.depend.HostUserDepend;

import kotlin.Metadata;

@Metadata
public final class XBridgeRegistry {

    /**
     * Single shared instance of this stateless registrar.
     */
    public static final XBridgeRegistry INSTANCE = new XBridgeRegistry();
    public static ChangeQuickRedirect patchRedirect;

    // Registers the host depends only once, when none are registered yet.
    public final void registerBridges() {
        // When the patch proxy reports the call as supported, nothing below runs.
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46543).isSupported) {
            return;
        }
        // Building happens only while no holder has been built, so repeat calls after that do
        // nothing.
        if (FrameworkDependHolder.Companion.getInstance() == null) {
            // New host depends belong inside this chain, before the closing build() call.
            FrameworkDependHolder.Companion.builder().setHostContextDepend(new BridgeHostContext()).setUserDepend(new HostUserDepend())
                .setRouterDepend(new HostRouterDepend()).setStyleUIDepend(new HostStyleUiDepend()).setFrameworkDepend(new HostFrameworkDepend())
                .setLogDepend(new HostLogDepend()).setNetworkDepend(new HostNetworkDepend()).setMediaDepend(new HostMediaDepend())
                .setPermissionDepend(new HostPermissionDepend()).build();
        }
    }

}
