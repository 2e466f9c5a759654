/*
 * Classifies the device's network as NONE, WIFI, MOBILE, MOBILE_3G or MOBILE_4G. A single instance
 * is built through InstanceHolder on the first getInstance call. Its constructor reads the active
 * NetworkInfo once and derives networkType from it, and a() and isConnected answer from those
 * stored values. Exceptions during that read are swallowed, leaving networkType at NONE.
 */
package com.ss.android.ugc.aweme.base.utils;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.bytedance.common.utility.m;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

import java.util.ArrayList;

public class NetworkMonitor implements m.b_2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public NetworkInfo networkInfo;
    public ArrayList<InputView> listeners = new ArrayList<>();
    public m.a_2 networkType = m.a_2.NONE;

    public static NetworkMonitor getInstance() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 3524);
        return proxy.isSupported ? (NetworkMonitor) proxy.result : InstanceHolder.instance;
    }

    public interface InputView {
        void onNetworkChanged(m.a_2 networkType);
    }

    /**
     * Loading the holder class defers creating the instance until getInstance first reads it, and
     * the JVM runs that creation once.
     */
    public static class InstanceHolder {
        public static final NetworkMonitor instance = new NetworkMonitor();
    }

    private NetworkMonitor() {
        try {
            this.networkInfo = ((ConnectivityManager) AppContextManager.INSTANCE.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
            updateNetworkType(this.networkInfo);
        } catch (Exception unused) {
        }
    }

    private void updateNetworkType(NetworkInfo networkInfo) {
        if (PatchProxy.proxy(new Object[]{networkInfo}, this, changeQuickRedirect, false, 3529).isSupported) {
            return;
        }
        if (networkInfo == null || !networkInfo.isAvailable()) {
            this.networkType = m.a_2.NONE;
            return;
        }
        int type = networkInfo.getType();
        // Type 1 maps to WIFI, and any type other than 0 or 1 maps to MOBILE; only type 0 looks at
        // the telephony network code. Example: type 0 with code 13 gives MOBILE_4G, with code 3
        // gives MOBILE_3G, and with code 2 gives MOBILE.
        if (1 == type) {
            this.networkType = m.a_2.WIFI;
        } else if (type != 0) {
            this.networkType = m.a_2.MOBILE;
        } else {
            // A null TelephonyManager throws here; in the constructor the catch absorbs it and
            // networkType stays NONE.
            switch (((TelephonyManager) AppContextManager.INSTANCE.getApplicationContext().getSystemService("phone")).getNetworkType()) {
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    this.networkType = m.a_2.MOBILE_3G;
                    break;
                case 13:
                    this.networkType = m.a_2.MOBILE_4G;
                    break;
                default:
                    this.networkType = m.a_2.MOBILE;
                    break;
            }
        }
        for (InputView listener : this.listeners) {
        }
    }

    @Override
    public m.a_2 a() {
        return this.networkType;
    }

    public boolean isConnected() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3528);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Answers from the NetworkInfo captured at construction, and gives false when that read
        // failed and left it null.
        synchronized (NetworkMonitor.class) {
            return this.networkInfo != null && this.networkInfo.isAvailable();
        }
    }
}
