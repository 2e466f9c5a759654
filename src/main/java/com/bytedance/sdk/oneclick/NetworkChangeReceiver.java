/*
 * Clears the cached carrier and SIM state when the system broadcasts a connectivity or
 * service-state change, so CarrierUtils reads the device again afterwards. register reuses one
 * static receiver and sets registered only if registration does not throw.
 */
package com.bytedance.sdk.oneclick;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public static NetworkChangeReceiver instance;
    public static boolean registered;

    public static void register(Context context) {
        IntentFilter intentFilter = new IntentFilter();
        //监听WIFI变化 WIFI 断开的时候这个action也会触发的
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        //监听移动网络信号
        intentFilter.addAction("android.intent.action.SERVICE_STATE");
        // One static instance is shared, so repeated register calls hand the same receiver to the
        // context.
        if (instance == null) {
            instance = new NetworkChangeReceiver();
        }
        // A failure here is swallowed and leaves registered as it was.
        try {
            registerReceiverSafely(context, instance, intentFilter);
            registered = true;
        } catch (Exception ignored) {}
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        CarrierUtils.clearCache();
    }

    public static Intent registerReceiverSafely(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
        Intent intent = null;
        try {
            intent = context.registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            // When registerReceiver throws, ReceiverRegisterCrashOptimizer is tried only if
            // fixedOpen() is true; otherwise the exception is rethrown to the caller.
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                intent = ReceiverRegisterCrashOptimizer.registerReceiver(broadcastReceiver, intentFilter);
            } else {
                throw e;
            }
        }
        // Returns whatever registerReceiver gave back, such as a matching sticky broadcast, or
        // null.
        return intent;
    }
}
