/*
 * Keeps one shared map from a key string to a list of PermissionReporter objects and creates each
 * list the first time its key is looked up. getInstance hands out a single instance built through
 * a holder class. The register and prepare methods all call getOrCreateItems for each key they
 * receive, so any of them leaves an entry, possibly an empty list, in itemsByKey for every key
 * passed. Each method first offers its arguments to PatchProxy.proxy and returns or stops when
 * that call reports isSupported.
 */
package com.ss.android.ugc.sicily.permission;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.platform.permission.callback.PermissionReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionRegistry {
    public static ChangeQuickRedirect quickRedirect;
    /**
     * Keys are added only by getOrCreateItems and are never removed in this class; the map has no
     * synchronization here.
     */
    public Map<String, List<PermissionReporter>> itemsByKey = new HashMap<>();

    /**
     * The JVM initializes this holder, and so builds INSTANCE, only on the first getInstance call
     * that reaches the final return.
     */
    public static final class InstanceHolder {
        public static final PermissionRegistry INSTANCE = new PermissionRegistry();
    }

    public static final PermissionRegistry getInstance() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], null, quickRedirect, true, 54486);
        if (result.isSupported) {
            return (PermissionRegistry) result.result;
        }
        return InstanceHolder.INSTANCE;
    }

    /**
     * Repeated calls with the same key return the same list object, so callers can add to it in
     * place. A null key is stored like any other, since HashMap allows one null key.
     */
    public List<PermissionReporter> getOrCreateItems(String key) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{key}, this, quickRedirect, false, 54482);
        if (result.isSupported) {
            return (List) result.result;
        }
        List<PermissionReporter> list = this.itemsByKey.get(key);
        if (list != null) {
            return list;
        }
        ArrayList<PermissionReporter> newItems = new ArrayList<>();
        this.itemsByKey.put(key, newItems);
        return newItems;
    }

    // The loops below only walk the registered reporters; none of them is notified.

    public void registerRationale(String[] requestedPermissions, String[] permissions) {
        if (!PatchProxy.proxy(new Object[]{requestedPermissions, permissions}, this, quickRedirect, false, 54483).isSupported) {
            // Only the second array is walked; requestedPermissions is passed only to
            // PatchProxy.proxy. A null permissions array throws NullPointerException here.
            for (String key : permissions) {
                for (PermissionReporter reporter : getOrCreateItems(key)) {
                }
            }
        }
    }

    public void registerDenied(String[] requestedPermissions, String[] permissions) {
        if (!PatchProxy.proxy(new Object[]{requestedPermissions, permissions}, this, quickRedirect, false, 54484).isSupported) {
            for (String key : permissions) {
                for (PermissionReporter reporter : getOrCreateItems(key)) {
                }
            }
        }
    }

    public void registerPermissions(String[] requestedPermissions, String[] permissions) {
        if (!PatchProxy.proxy(new Object[]{requestedPermissions, permissions}, this, quickRedirect, false, 54485).isSupported) {
            for (String key : permissions) {
                for (PermissionReporter reporter : getOrCreateItems(key)) {
                }
            }
        }
    }

    /**
     * Takes a single array, unlike the register methods; after the call each key in keys has a
     * list in itemsByKey.
     */
    public void prepareKeys(String[] keys) {
        if (!PatchProxy.proxy(new Object[]{keys}, this, quickRedirect, false, 54488).isSupported) {
            for (String key : keys) {
                for (PermissionReporter reporter : getOrCreateItems(key)) {
                }
            }
        }
    }

    public void registerGranted(String[] requestedPermissions, String[] permissions) {
        if (!PatchProxy.proxy(new Object[]{requestedPermissions, permissions}, this, quickRedirect, false, 54489).isSupported) {
            for (String key : permissions) {
                for (PermissionReporter reporter : getOrCreateItems(key)) {
                }
            }
        }
    }
}
