/*
 * Keeps the current NetworkInfo and a coarse NetworkType, and tells registered listeners each time
 * the info is replaced. The lazily built singleton reads the active network from
 * ConnectivityManager once, derives the type and registers itself as the type provider for
 * NetworkUtils. After that, state changes only when a caller passes new info to updateNetworkInfo,
 * which replaces the info and derives the type again under the class lock.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.common.utility.NetworkUtils.NetworkType;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.app.AppInfo2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NetworkStateMonitor implements NetworkUtils.NetworkTypeProvider {
    public NetworkInfo networkInfo;
    /**
     * Stays NONE until a type is derived, including when the constructor's lookup fails before
     * that step.
     */
    public NetworkType networkType = NetworkType.NONE;
    /**
     * Listeners are called in insertion order; addListener keeps each listener at most once.
     */
    public List<NetworkChangeListener> listeners = new ArrayList<>();
    public static ChangeQuickRedirect changeQuickRedirect;

    public static NetworkStateMonitor getInstance() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 49523);
        if (patchProxyResult.isSupported) {
            return (NetworkStateMonitor) patchProxyResult.result;
        }
        // The holder class is initialized on the first call here, so the instance is built once,
        // lazily, through JVM class initialization.
        return SingletonHolder.INSTANCE;
    }

    public static class SingletonHolder {
        public static final NetworkStateMonitor INSTANCE = new NetworkStateMonitor();
    }

    private NetworkStateMonitor() {
        try {
            // Any exception in these three steps is swallowed; fields set before the failure keep
            // their values, and a failure before the last step leaves this object unregistered
            // with NetworkUtils.
            this.networkInfo = ((ConnectivityManager) AppInfo2.instance.getContext().getSystemService("connectivity")).getActiveNetworkInfo();
            updateNetworkType(this.networkInfo);
            NetworkUtils.setNetworkTypeProvider(this);
        } catch (Exception unused) {
        }
    }

    @Override // com.bytedance.common.utility.NetworkUtils.NetworkTypeProvider
    public NetworkType getNetworkType() {
        // Returns the last derived type without recomputing it from networkInfo.
        return this.networkType;
    }

    public boolean isNetworkAvailable() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49527);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        }
        synchronized (NetworkStateMonitor.class) {
            // A null info counts as no network.
            return this.networkInfo != null && this.networkInfo.isAvailable();
        }
    }

    public void updateNetworkInfo(NetworkInfo networkInfo2) {
        if (!PatchProxy.proxy(new Object[]{networkInfo2}, this, changeQuickRedirect, false, 49525).isSupported) {
            synchronized (NetworkStateMonitor.class) {
                // The info is assigned before listeners run, so a listener calling
                // isNetworkAvailable sees it; the class lock is reentrant, so that call does not
                // block.
                this.networkInfo = networkInfo2;
                updateNetworkType(this.networkInfo);
            }
        }
    }

    private void updateNetworkType(NetworkInfo networkInfo2) {
        if (!PatchProxy.proxy(new Object[]{networkInfo2}, this, changeQuickRedirect, false, 49528).isSupported) {
            // Listeners run before networkType changes, so getNetworkType called from a listener
            // still returns the previous type; they also receive null or unavailable info
            // unchanged.
            Iterator<NetworkChangeListener> it = this.listeners.iterator();
            while (it.hasNext()) {
                it.next().onNetworkChanged(networkInfo2);
            }
            // Null or unavailable info yields NONE without looking at the connection type.
            if (networkInfo2 == null || !networkInfo2.isAvailable()) {
                this.networkType = NetworkType.NONE;
                return;
            }
            int type = networkInfo2.getType();
            // Type 1 yields WIFI, type 0 is classified by the phone's radio code, and any other
            // type yields MOBILE.
            if (1 == type) {
                this.networkType = NetworkType.WIFI;
            } else if (type == 0) {
                // Classify cellular connections by the radio technology in use.
                switch (((TelephonyManager) AppInfo2.instance.getContext().getSystemService("phone")).getNetworkType()) {
                    // Radio codes 3, 5, 6, 8, 9, 10, 12, 14 and 15 yield MOBILE_3G, 13 yields
                    // MOBILE_4G, and any other code falls back to MOBILE.
                    case 3:
                    case 5:
                    case 6:
                    case 8:
                    case 9:
                    case 10:
                    case 12:
                    case 14:
                    case 15:
                        this.networkType = NetworkType.MOBILE_3G;
                        return;
                    case 13:
                        this.networkType = NetworkType.MOBILE_4G;
                        return;
                    default:
                        this.networkType = NetworkType.MOBILE;
                        return;
                }
            } else {
                this.networkType = NetworkType.MOBILE;
            }
        }
    }

    public interface NetworkChangeListener {
        void onNetworkChanged(NetworkInfo networkInfo);
    }

    public void removeListener(NetworkChangeListener networkChangeListener) {
        if (!PatchProxy.proxy(new Object[]{networkChangeListener}, this, changeQuickRedirect, false, 49526).isSupported) {
            this.listeners.remove(networkChangeListener);
        }
    }

    public void addListener(NetworkChangeListener networkChangeListener) {
        // The contains check ignores a second add, so a listener is called once per change, and
        // one removeListener call removes it entirely.
        if (!PatchProxy.proxy(new Object[]{networkChangeListener}, this, changeQuickRedirect, false, 49529).isSupported && !this.listeners.contains(networkChangeListener)) {
            this.listeners.add(networkChangeListener);
        }
    }
}
