/*
 * Static entry point for setting up the security SDK. It forwards every argument unchanged to
 * MetaSecManager.init, unless PatchProxy reports the call as supported. If that happens, the
 * method returns without initializing anything.
 */
package com.ss.android.ugc.aweme.security;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.ad.AdIdentifier;

import kotlin.Metadata;

@Metadata
public final class MetaSecFacade {
    public static ChangeQuickRedirect quickRedirect;
    public static final MetaSecFacade INSTANCE = new MetaSecFacade();

    public static final void init(Context context, String name, int appId, String channel, String region, boolean debug, AdIdentifier adIdentifier, boolean standardClient, boolean lazyInit) {
        // The three booleans go to PatchProxy as bytes 1 or 0, and null stands in for the receiver
        // because the method is static.
        if (PatchProxy.proxy(new Object[]{context, name, Integer.valueOf(appId), channel, region, Byte.valueOf(debug ? (byte) 1 : (byte) 0), adIdentifier, Byte.valueOf(standardClient ? (byte) 1 : (byte) 0), Byte.valueOf(lazyInit ? (byte) 1 : (byte) 0)}, null, quickRedirect, true, 36722).isSupported) {
            return;
        }
        MetaSecManager.init(context, name, appId, channel, region, debug, adIdentifier, standardClient, lazyInit);
    }
}
