/*
 * Registers broadcast receivers at runtime. registerReceivers picks the receivers and actions,
 * registerWithActions builds an IntentFilter from the actions and records the receiver, and the
 * static registerReceiver performs the system call, falling back to a crash-optimizer helper when
 * the call throws.
 */
package com.ss.android.ugc.sicily.foundationlauncher.tasks.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.ss.android.ugc.sicily.common.utils.NetworkChangeReceiver;

import java.util.ArrayList;
import java.util.List;

public class ReceiverRegistrar {
    public static ChangeQuickRedirect changeRedirect;
    /**
     * Every receiver passed to registerWithActions is appended here, in order.
     */
    public List<BroadcastReceiver> receivers = new ArrayList<>();

    public void registerReceivers(Context context) {
        // Registration happens only when no patch intercepts, the context is non-null and the
        // device runs API level 26 or higher; otherwise nothing is registered.
        if (!PatchProxy.proxy(new Object[]{context}, this, changeRedirect, false, 50224).isSupported && context != null && Build.VERSION.SDK_INT >= 26) {
            registerWithActions(context, new NetworkChangeReceiver(), new String[]{"android.net.conn.CONNECTIVITY_CHANGE"});
        }
    }

    /**
     * Returns whatever Context.registerReceiver returns for this receiver and filter, or the
     * patched result when a hotfix claims the call.
     */
    public static Intent registerReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, broadcastReceiver, intentFilter}, null, changeRedirect, true, 50221);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        try {
            return context.registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            // When registration throws and the optimizer is enabled, the optimizer registers the
            // pair itself and its result is returned; otherwise the original exception is rethrown
            // to the caller.
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(broadcastReceiver, intentFilter);
            }
            throw e;
        }
    }

    private void registerWithActions(Context context, BroadcastReceiver broadcastReceiver, String[] actions) {
        if (!PatchProxy.proxy(new Object[]{context, broadcastReceiver, actions}, this, changeRedirect, false, 50222).isSupported) {
            // The receiver is recorded before registration, so it stays in the list even if
            // registerReceiver then throws.
            this.receivers.add(broadcastReceiver);
            IntentFilter intentFilter = new IntentFilter();
            // Each action is added to one shared filter, so one receiver hears every listed
            // action.
            for (String action : actions) {
                intentFilter.addAction(action);
            }
            registerReceiver(context, broadcastReceiver, intentFilter);
        }
    }
}
