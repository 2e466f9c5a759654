/*
 * Supplies the initial value for LocationClient's synchronized Lazy, as a Kotlin function that
 * takes no arguments.
 */
package com.ss.android.ugc.aweme.location;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 定位单例工厂
 */
public final class LocationClientFactory extends Lambda<LocationClient> implements Function0<LocationClient> {

    public static final LocationClientFactory INSTANCE = new LocationClientFactory();

    public LocationClientFactory() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final LocationClient invoke() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32244);
        if (result.isSupported) {
            return (LocationClient) result.result;
        } else {
            // Builds a new, uninitialised client on each call. Sharing comes from the Lazy
            // invoking this only once, and the client still needs init.
            return new LocationClient();
        }
    }
}
