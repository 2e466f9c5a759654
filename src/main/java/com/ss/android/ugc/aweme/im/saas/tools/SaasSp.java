/*
 * Keeps IM flags and a last-message timestamp in the private preferences file "imbase_bydid".
 * Every accessor reaches it through getSp, which opens the file once and caches it in a static
 * field. Getters return a default when a key was never written: 0 for the timestamp, false for
 * toast-finish, and true for both session and inner-push enable. Setters write through apply().
 */
package com.ss.android.ugc.aweme.im.saas.tools;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;

@Metadata
public final class SaasSp {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final SaasSp INSTANCE = new SaasSp();
    /**
     * Cached on first use. After that, the context passed to any accessor no longer matters.
     */
    public static SharedPreferences sp;

    private SaasSp() {
    }

    /**
     * Returns the cached instance when present. Otherwise it opens the file with the given context
     * and caches it, so the first call needs a non-null context.
     */
    public static final SharedPreferences getSp(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 10039);
        if (proxy.isSupported) {
            return (SharedPreferences) proxy.result;
        }
        SharedPreferences sharedPreferences = sp;
        if (sharedPreferences != null) {
            return sharedPreferences;
        }
        // Mode 0 is Context.MODE_PRIVATE.
        sp = context.getSharedPreferences("imbase_bydid", 0);
        SharedPreferences sharedPreferences2 = sp;
        return sharedPreferences2;
    }

    public static final void setLastMessageTimeStamp(Context context, long j) {
        if (!PatchProxy.proxy(new Object[]{context, Long.valueOf(j)}, null, changeQuickRedirect, true, 10040).isSupported) {
            // apply() updates the in-memory value at once and writes to disk in the background, so
            // a read right after this returns the new value.
            getSp(context).edit().putLong("key_last_message_time_stamp", j).apply();
        }
    }

    public static final long getLastMessageTimeStamp(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 10045);
        if (proxy.isSupported) {
            return ((Long) proxy.result).longValue();
        }
        // Returns 0 when no timestamp was ever stored.
        return getSp(context).getLong("key_last_message_time_stamp", 0);
    }

    public static final void setSaasToastFinish(Context context, boolean z) {
        if (!PatchProxy.proxy(new Object[]{context, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 10041).isSupported) {
            getSp(context).edit().putBoolean("key_saas_toast_finish", z).apply();
        }
    }

    public static final boolean getSaasToastFinish(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 10044);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Defaults to false, so the reminder dialog stays eligible until
        // setSaasToastFinish(context, true) runs.
        return getSp(context).getBoolean("key_saas_toast_finish", false);
    }

    public static final void setSaasInnerPushEnable(Context context, boolean z) {
        if (!PatchProxy.proxy(new Object[]{context, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 10042).isSupported) {
            getSp(context).edit().putBoolean("key_saas_inner_push_enable", z).apply();
        }
    }

    public static final boolean getSaasSessionEnable(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 10043);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Defaults to true, so sessions count as enabled until explicitly disabled.
        return getSp(context).getBoolean("key_saas_session_enable", true);
    }

    public static final boolean getSaasInnerPushEnable(Context context) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context}, null, changeQuickRedirect, true, 10047);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // Defaults to true, like the session flag, until setSaasInnerPushEnable stores false.
        return getSp(context).getBoolean("key_saas_inner_push_enable", true);
    }

    public static final void setSaasSessionEnable(Context context, boolean z) {
        if (!PatchProxy.proxy(new Object[]{context, Byte.valueOf(z ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 10046).isSupported) {
            getSp(context).edit().putBoolean("key_saas_session_enable", z).apply();
        }
    }
}
