/*
 * Hands out per-owner SicilyCacheUpdater and SicilyListUpdater instances through a process-wide
 * manager. Each updater is cached in a map under a key built from the owner's hash code (plus the
 * sid for single-item updaters). The entry is removed when that owner's lifecycle reaches
 * ON_DESTROY. A null owner gets a new, untracked updater on every call.
 */
package com.ss.android.ugc.sicily.cache.updater;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.cache_api.ISicilyUpdaterManager;
import com.ss.android.ugc.sicily.cache_api.ListUpdater;
import com.ss.android.ugc.sicily.cache_api.SicilyUpdater;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

@Metadata
public final class SicilyUpdaterManager implements ISicilyUpdaterManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Keyed as "list_updater_" plus the owner's hash code; each entry lives until that owner is
     * destroyed.
     */
    public final Map<String, SicilyListUpdater> listUpdaters = new LinkedHashMap();
    /**
     * Keyed as "updater_", then the sid, then "_" and the owner's hash code, so one owner can hold
     * a separate updater for each sid.
     */
    public final Map<String, SicilyCacheUpdater> updaters = new LinkedHashMap();

    /**
     * An adapter from ServiceLookup takes priority. Otherwise one SicilyUpdaterManager is created
     * under a lock on the interface class, with a second null check inside the lock so that only
     * the first caller to get the lock creates it.
     */
    public static ISicilyUpdaterManager getInstance(boolean adapterEnabled) {
        Object createIESServiceAdapter = ServiceLookup.createIESServiceAdapter(ISicilyUpdaterManager.class, adapterEnabled);
        if (createIESServiceAdapter != null) {
            return (ISicilyUpdaterManager) createIESServiceAdapter;
        }
        if (ServiceLookup.sicilyUpdaterManager == null) {
            synchronized (ISicilyUpdaterManager.class) {
                if (ServiceLookup.sicilyUpdaterManager == null) {
                    ServiceLookup.sicilyUpdaterManager = new SicilyUpdaterManager();
                }
            }
        }
        return (SicilyUpdaterManager) ServiceLookup.sicilyUpdaterManager;
    }

    @Override // com.ss.android.ugc.sicily.cache_api.ISicilyUpdaterManager
    public SicilyUpdater getUpdater(String sid, LifecycleOwner owner) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{sid, owner}, this, changeQuickRedirect, false, 46834);
        if (proxy.isSupported) {
            return (SicilyUpdater) proxy.result;
        }
        // A null owner gives no key and no destroy event to clean up, so the updater is returned
        // without being stored.
        if (owner == null) {
            return new SicilyCacheUpdater(sid, owner);
        }
        final String key = "updater_" + sid + "_" + owner.hashCode();
        // A repeat call for the same sid and owner returns the stored instance instead of a new
        // one.
        if (this.updaters.containsKey(key)) {
            return this.updaters.get(key);
        }
        SicilyCacheUpdater sicilyCacheUpdater = new SicilyCacheUpdater(sid, owner);
        this.updaters.put(key, sicilyCacheUpdater);
        // Removing the entry on destroy stops a destroyed owner's updater from being handed out
        // again, and stops the map from keeping it alive.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.lifecycle.LifecycleEventObserver
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (!PatchProxy.proxy(new Object[]{source, event}, this, changeQuickRedirect, false, 46832).isSupported && event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    SicilyUpdaterManager.this.updaters.remove(key);
                }
            }
        });
        return sicilyCacheUpdater;
    }

    @Override // com.ss.android.ugc.sicily.cache_api.ISicilyUpdaterManager
    public ListUpdater getListUpdater(LifecycleOwner owner) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{owner}, this, changeQuickRedirect, false, 46833);
        if (proxy.isSupported) {
            return (ListUpdater) proxy.result;
        }
        // As with getUpdater, a null owner gets an updater that is never stored. That updater also
        // has no lifecycle observer of its own.
        if (owner == null) {
            return new SicilyListUpdater(owner);
        }
        final String key = "list_updater_" + owner.hashCode();
        if (this.listUpdaters.containsKey(key)) {
            return this.listUpdaters.get(key);
        }
        SicilyListUpdater sicilyListUpdater = new SicilyListUpdater(owner);
        this.listUpdaters.put(key, sicilyListUpdater);
        // This observer only drops the map entry. Disposing the updater's requests is done by the
        // observer that SicilyListUpdater adds in its own constructor.
        owner.getLifecycle().addObserver(new LifecycleEventObserver() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // androidx.lifecycle.LifecycleEventObserver
            public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                if (!PatchProxy.proxy(new Object[]{source, event}, this, changeQuickRedirect, false, 46831).isSupported && event == Lifecycle.Event.ON_DESTROY) {
                    source.getLifecycle().removeObserver(this);
                    SicilyUpdaterManager.this.listUpdaters.remove(key);
                }
            }
        });
        return sicilyListUpdater;
    }
}
