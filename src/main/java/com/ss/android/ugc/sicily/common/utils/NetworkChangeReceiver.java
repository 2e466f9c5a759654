/*
 * Broadcast receiver that refreshes the network settings on every broadcast and, for connectivity
 * changes, works out the network type off the main thread. onReceive stores the NetworkUtils2
 * settings through ConfigHolder.setConfig. It then runs updateNetworkState on the background
 * executor, followed by handleTask on the UI thread. updateNetworkState gives the active
 * NetworkInfo to NetworkStateMonitor, compares the type it reports with the type saved by the
 * previous run, and saves the new type.
 */
package com.ss.android.ugc.sicily.common.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import bolts.Continuation;
import bolts.Task;

import com.bytedance.common.utility.NetworkUtils;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.thread.ThreadPools;
import com.ss.android.ugc.sicily.app.AppInfo2;

import java.util.concurrent.Callable;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean networkChanged = false;
    public NetworkUtils.NetworkType networkType = NetworkUtils.NetworkType.NONE;

    private void notifyNetworkChange() {
        PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49514);
    }

    private Object updateNetworkState() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49515);
        if (result.isSupported) {
            return result.result;
        }
        NetworkInfo info = ((ConnectivityManager) AppInfo2.instance.getContext()
                .getSystemService("connectivity")).getActiveNetworkInfo();
        NetworkStateMonitor.getInstance().updateNetworkInfo(info);
        NetworkUtils.NetworkType currentNetworkType = NetworkStateMonitor.getInstance().getNetworkType();
        if (currentNetworkType != networkType) {
            notifyNetworkChange();
        }
        // Set whenever the type saved by the previous run is not NONE, whether or not the type has
        // changed. It is static and is never reset here. Starting from NONE, a first NONE to WIFI
        // broadcast leaves it false, while a later WIFI to WIFI broadcast sets it.
        if (networkType != NetworkUtils.NetworkType.NONE) {
            networkChanged = true;
        }
        networkType = currentNetworkType;

        // The null return is there only so the method fits the Callable given to Task.call.
        return null;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (PatchProxy.proxy(new Object[] { context, intent }, this, changeQuickRedirect, false, 49513).isSupported) {
            return;
        }

        // This runs for every broadcast action, before the action is checked.
        ConfigHolder.setConfig(NetworkUtils2.getSettings(context));

        if ("android.net.conn.CONNECTIVITY_CHANGE".equals(intent.getAction())) {
            try {
                // Only exceptions thrown while scheduling are caught and printed here; the
                // continuation runs on the UI thread whatever the outcome of the task.
                Task.call((Callable<Object>) this::updateNetworkState, ThreadPools.backgroundExecutor())
                        .continueWith((Continuation<Object, Object>) NetworkChangeReceiver::handleTask, Task.UI_THREAD_EXECUTOR);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static Object handleTask(Task task) {
        PatchProxyResult result = PatchProxy.proxy(new Object[] { task }, null, changeQuickRedirect, true, 49516);
        if (result.isSupported) {
            return result.result;
        }
        return null;
    }
}
