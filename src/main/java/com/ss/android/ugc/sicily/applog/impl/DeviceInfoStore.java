/*
 * Reads and writes the device id and install id as strings in a Keva repo. The repo is opened
 * lazily on first use through KevaRepoFactory and shared by the single instance. Getters return an
 * empty string when a key has not been stored; setters overwrite any earlier value. Each accessor
 * first lets PatchProxy handle the call.
 */
package com.ss.android.ugc.sicily.applog.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class DeviceInfoStore {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kotlin's lazy with a plain initializer is synchronized, so KevaRepoFactory.invoke runs at
     * most once, on the first getValue, not at class load.
     */
    public static final Lazy kevaLazy = LazyKt.lazy(KevaRepoFactory.INSTANCE);
    public static final DeviceInfoStore instance = new DeviceInfoStore();

    private final Keva getStorage() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46470);
        // When PatchProxy handles the call its result is used as the repo in place of the lazy
        // one.
        return (Keva) (result.isSupported ? result.result : kevaLazy.getValue());
    }

    public final String getDeviceId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46474);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A missing key and a stored empty id both come back as the same empty string.
        return getStorage().getString("device_id", "");
    }

    public final String getInstallId() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 46472);
        if (result.isSupported) {
            return (String) result.result;
        }
        return getStorage().getString("install_id", "");
    }

    public final void setDeviceId(String deviceId) {
        if (PatchProxy.proxy(new Object[]{deviceId}, this, changeQuickRedirect, false, 46471).isSupported) {
            return;
        }
        // Writes under the same key getDeviceId reads, so a later getDeviceId returns this value.
        getStorage().storeString("device_id", deviceId);
    }

    public final void setInstallId(String installId) {
        if (PatchProxy.proxy(new Object[]{installId}, this, changeQuickRedirect, false, 46473).isSupported) {
            return;
        }
        getStorage().storeString("install_id", installId);
    }
}
