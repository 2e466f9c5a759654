/*
 * Entry point for reading and requesting the device location through one lazily created shared
 * client. init stores the context and builds a LocationRequester wired to the given controller.
 * Until init runs, requester is null, so locate returns null and the request methods do nothing.
 * locate prefers cacheProvider when it is set and gives a non-null result; otherwise it asks the
 * requester, which first checks permission and the system location switch. Each method first lets
 * the hotfix redirect supply its result.
 */
package com.ss.android.ugc.aweme.location;

import android.app.Activity;
import android.content.Context;

import com.bytedance.bpea.basics.Cert;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionCallback;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class LocationClient {

    public Context context;
    public LocationProvider cacheProvider;
    public LocationRequester requester;
    public static final LocationClientCompanion companion = new LocationClientCompanion();
    /**
     * SYNCHRONIZED mode makes the factory run at most once, even when threads race on the first
     * getValue, so all callers share one client.
     */
    public static final Lazy instanceLazy = LazyKt.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            LocationClientFactory.INSTANCE
    );

    /**
     * Calling init again replaces the requester, and with it the controller it holds.
     */
    public final void init(Context context, LocationController controller) {
        if (PatchProxy.proxy(new Object[]{context, controller}, this, changeQuickRedirect, false, 32273).isSupported) {
            return;
        }
        this.context = context;
        this.requester = new LocationRequester(context);
        if (this.requester != null) {
            this.requester.controller = controller;
        }
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Example: if cacheProvider is set but returns null, the call falls through to
     * requester.getLastLocation(cert). If cacheProvider is null, the call goes straight there.
     */
    public final LocationResult2 locate(Cert cert) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{cert}, this, changeQuickRedirect, false, 32266);
        if (result.isSupported) {
            return (LocationResult2) result.result;
        }
        if (this.cacheProvider != null) {
            LocationResult2 location = this.cacheProvider.getLocation();
            if (location != null) {
                return location;
            }
        }
        return this.requester != null ? this.requester.getLastLocation(cert) : null;
    }

    public final void requestLocation(Cert cert, LocationResultListener listener) {
        if (PatchProxy.proxy(new Object[]{cert, listener}, this, changeQuickRedirect, false, 32264).isSupported) {
            return;
        }
        if (this.requester != null) {
            this.requester.requestLocation(cert, listener);
        }
    }

    public final void requestLocationWithPermission(Activity activity, Cert cert, PermissionCallback callback) {
        if (PatchProxy.proxy(new Object[]{activity, cert, callback}, this, changeQuickRedirect, false, 32257).isSupported) {
            return;
        }
        // A null activity makes the call a no-op, and the callback is not invoked.
        if (activity != null) {
            if (this.requester != null) {
                this.requester.requestLocationWithPermission(activity, cert, callback);
            }
        }
    }

    public static final class LocationClientCompanion {

        public final boolean hasLocationPermission() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32249);
            if (result.isSupported) {
                return (Boolean) result.result;
            }
            // Reads the singleton's context, so before init it passes null and the helper answers
            // false.
            return LocationRequester.permissionHelper.hasLocationPermission(getInstance().context);
        }

        public final LocationClient getInstance() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32247);
            return (LocationClient) (result.isSupported ? result.result : LocationClient.instanceLazy.getValue());
        }

        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
