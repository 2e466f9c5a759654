/*
 * Collects nearby Wi-Fi access points for one caller at a time and reports them as WifiInfo2
 * objects. startScan records the callback, registers scanReceiver for scan-result broadcasts and
 * requests a scan. scanWifi then reads the results, either at once when the request is refused or
 * later from the receiver; scanFailed lets only one of these paths read per scan. scanWifi
 * converts each ScanResult, marks the connected BSSID and maps frequency to channel, and
 * notifyResult or notifyFailure delivers once and clears the callback. The three system calls go
 * through ApiNames hooks, which may supply the return value in place of the platform's.
 */
package com.bytedance.location.sdk.module;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseIntArray;

import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.utils.LocationInfoCollector;
import com.bytedance.bdlocation.utils.PermissionChecker;
import com.bytedance.helios.sdk.ApiNames;
import com.bytedance.location.sdk.base.executor.AppExecutors2;
import com.bytedance.location.sdk.module.model.WifiInfo2;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import java.util.ArrayList;
import java.util.List;

public class WifiInfoManager {

    /**
     * Cleared by each startScan and set before scanWifi runs, so whichever path sets it first does
     * the read and the other skips it.
     */
    public volatile boolean scanFailed;

    /**
     * A one-shot target: notifyResult and notifyFailure take it and null it, so later results for
     * the same scan are dropped.
     */
    public WifiScanCallback callback;
    /**
     * Turns on extra debug logging; scanWifi clears it after logging a missing permission.
     */
    public volatile boolean verbose;
    /**
     * Chooses mainExecutor instead of serialExecutor for the next delivery; both notify methods
     * reset it to false afterwards.
     */
    public volatile boolean useMainThread;
    /**
     * setIncludeSsid(false) clears it, and scanWifi sets it back to true after any non-empty scan,
     * so the choice lasts for one such scan.
     */
    public volatile boolean includeSsid = true;
    public AppExecutors2 executors = AppExecutors2.getInstance();


    /**
     * Keys are Wi-Fi channel numbers and values their centre frequencies in MHz, the unit of
     * ScanResult.frequency. The table covers 2.4 GHz channels 1 to 14 and the listed 5 GHz
     * channels.
     */
    public static SparseIntArray mFrequencies = new SparseIntArray();

    static {
        mFrequencies.put(1, 2412);
        mFrequencies.put(2, 2417);
        mFrequencies.put(3, 2422);
        mFrequencies.put(4, 2427);
        mFrequencies.put(5, 2432);
        mFrequencies.put(6, 2437);
        mFrequencies.put(7, 2442);
        mFrequencies.put(8, 2447);
        mFrequencies.put(9, 2452);
        mFrequencies.put(10, 2457);
        mFrequencies.put(11, 2462);
        mFrequencies.put(12, 2467);
        mFrequencies.put(13, 2472);
        mFrequencies.put(14, 2484);
        mFrequencies.put(36, 5180);
        mFrequencies.put(40, 5200);
        mFrequencies.put(44, 5220);
        mFrequencies.put(48, 5240);
        mFrequencies.put(52, 5260);
        mFrequencies.put(56, 5280);
        mFrequencies.put(60, 5300);
        mFrequencies.put(64, 5320);
        mFrequencies.put(100, 5500);
        mFrequencies.put(104, 5520);
        mFrequencies.put(108, 5540);
        mFrequencies.put(112, 5560);
        mFrequencies.put(116, 5580);
        mFrequencies.put(120, 5600);
        mFrequencies.put(124, 5620);
        mFrequencies.put(128, 5640);
        mFrequencies.put(132, 5660);
        mFrequencies.put(136, 5680);
        mFrequencies.put(140, 5700);
        mFrequencies.put(149, 5745);
        mFrequencies.put(153, 5765);
        mFrequencies.put(157, 5785);
        mFrequencies.put(161, 5805);
    }


    public interface WifiScanCallback {
        void onWifiInfo(List<WifiInfo2> wifiInfos);

        /**
         * The default only logs, so implementers need to supply just onWifiInfo.
         */
        default void onFailure(int status, String result) {
            Logger.i("{Location}", "get wifiInfos failed, code:%d, message:%s", status, result);
        }
    }

    /**
     * Registers the receiver, then requests a scan. If the request is refused, cached results are
     * read at once and the receiver is unregistered again.
     */
    public void startScan(Context context, WifiScanCallback callback, boolean verbose) {
        if (context == null) {
            Logger.d("IndoorLoc", "The method getAllWifiInfos of WifiInfoManager is executed and context is null");
            // The callback is stored first so that notifyFailure has a target, and it receives
            // status -1.
            this.callback = callback;
            notifyFailure(-1, "context is null.");
            return;
        }

        this.verbose = verbose;
        this.callback = callback;
        final WifiManager mainWifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        // Register Broadcast Receiver
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);

        // Avoids registering the receiver a second time when startScan runs again before a
        // broadcast has arrived.
        if (!receiverRegistered) {
            registerReceiverSafely(context, scanReceiver, filter);
            receiverRegistered = true;
        }
        scanFailed = false;
        if (!startWifiScan(mainWifi)) {
            Logger.v("{Location}", "WifiInfo: start scan failed.");
            // Set before scanWifi, so a broadcast arriving in the meantime skips its own read.
            scanFailed = true;
            scanWifi(context);
            if (receiverRegistered) {
                context.unregisterReceiver(scanReceiver);
                receiverRegistered = false;
            }
        }
    }

    /**
     * Returns this for chaining; the setting applies to the next scan that finds access points.
     */
    public WifiInfoManager setIncludeSsid(boolean needSsid) {
        this.includeSsid = needSsid;
        return this;
    }

    private void notifyResult(List<WifiInfo2> result) {

        // Reads the field once into target and clears it before dispatch, so a later notifyResult
        // or notifyFailure for the same scan returns early.
        WifiScanCallback target = callback;
        // avoid concurrency
        if (target == null) {
            return;
        }
        this.callback = null;

        if (useMainThread) {
            executors.mainExecutor.execute(() -> deliverWifiInfoOnMain(target, result));
        } else {
            executors.serialExecutor.execute(() -> deliverWifiInfo(target, result));
        }

        useMainThread = false;
    }

    public volatile boolean receiverRegistered = false;

    /**
     * Reverse lookup by exact value: 2437 finds key 6, so the channel is 6, and 5745 gives 149. A
     * frequency not in the table, such as 2400, gives -1.
     */
    public int frequencyToChannel(int freq) {
        int channel = -1;
        int index = mFrequencies.indexOfValue(freq);
        if (index >= 0) {
            channel = mFrequencies.keyAt(index);
        }
        return channel;
    }

    public void scanWifi(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

            // A missing WifiManager delivers null to the callback rather than an empty list.
            if (wifiManager == null) {

                notifyResult(null);
                return;
            }


            List<ScanResult> scanResults = null;

            // Without fine location permission, scanResults stays null and an empty list is
            // delivered below.
            if (PermissionChecker.hasAnyPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                scanResults = getScanResults(wifiManager);

            } else {
                if (verbose) {
                    Logger.d("IndoorLoc", "The method getAllWifiInfos of WifiInfoManager is executed and startScan is finish and no permission");
                    // Cleared so that the empty-results message below is not logged as well in
                    // this call.
                    verbose = false;
                }
            }


            List<WifiInfo2> wifiInfos = new ArrayList<>();

            if (scanResults == null || scanResults.isEmpty()) {
                if (verbose) {
                    Logger.d("IndoorLoc", "The method getAllWifiInfos of WifiInfoManager is executed and startScan is finish and scanResults is empty");
                }
            } else {

                // get bssid
                WifiInfo connection = LocationInfoCollector.getConnectionInfo(context, wifiManager);

                // Stays empty when there is no connection; in that case current is never set,
                // because the check below requires a non-null connection.
                String connectionBssid = "";
                if (connection != null) {
                    connectionBssid = getBssid(connection);
                }

                int size = scanResults.size();

                for (int i = 0; i < size; i++) {
                    ScanResult mScanResult = scanResults.get(i);

                    WifiInfo2 wifiInfo = new WifiInfo2();

                    wifiInfo.setBssid(mScanResult.BSSID);
                    wifiInfo.setChannel(frequencyToChannel(mScanResult.frequency));

                    // The BSSID comparison ignores case, so upper- and lower-case forms of the
                    // same address match.
                    if (connection != null &&
                            mScanResult.BSSID != null &&
                            mScanResult.BSSID.equalsIgnoreCase(connectionBssid)) {
                        wifiInfo.setCurrent(true);
                    }

                    wifiInfo.setRssi(mScanResult.level);
                    if (includeSsid) {
                        wifiInfo.setSsid(mScanResult.SSID);
                    } else {
                        Logger.v("{Location}", "WifiInfo: scan wifiInfos, disable get wifi ssid.");
                    }
                    // ScanResult.timestamp counts microseconds since boot. Dividing by 1000 gives
                    // ms, adding the boot time (now minus elapsedRealtime) gives epoch ms, and the
                    // final /1000 gives seconds. E.g. now 1,000,000 ms, elapsed 400,000 ms,
                    // timestamp 300,000,000 µs: 1,000,000 - 400,000 + 300,000 = 900,000 ms, stored
                    // as 900.
                    wifiInfo.timestamp = (System.currentTimeMillis() - SystemClock.elapsedRealtime() + mScanResult.timestamp / 1000) / 1000;

                    wifiInfos.add(wifiInfo);
                }
                includeSsid = true;
            }

            Logger.v("{Location}", "WifiInfo: scan Finish, wifiInfos count:%d", wifiInfos.size());
            notifyResult(wifiInfos);
        } catch (Exception e) {
            Logger.v("{Location}", "WifiInfo: scan exception", e.getMessage());
            notifyResult(null);
        }
    }

    public BroadcastReceiver scanReceiver = new BroadcastReceiver() {
        // Results are read whether or not EXTRA_RESULTS_UPDATED is true; that flag only changes
        // the log, so a false value can yield the earlier cached set.
        @Override
        public void onReceive(Context context, Intent intent) {
            long startMillis = System.currentTimeMillis() / 1000;
            final boolean isUpdated = intent.getBooleanExtra(
                    WifiManager.EXTRA_RESULTS_UPDATED, false);

            if (isUpdated) {
                Logger.v("{Location}", "WifiInfo: scan wifi from broadcast result is success.");
            } else {
                Logger.i("{Location}", "WifiInfo: scan wifi from broadcast result is failed.");
            }
            // Skipped when startScan has already read cached results after a refused scan request.
            if (!scanFailed) {
                scanFailed = true;
                scanWifi(context);
            }
            if (receiverRegistered) {
                context.unregisterReceiver(scanReceiver);
                receiverRegistered = false;
            }
            // Both ends are truncated to whole seconds, so a 300 ms run logs 0 or 1.
            long excuteTime = System.currentTimeMillis() / 1000 - startMillis;

            Logger.d("WifiInfoManager:mWifiScanReceiver excutTime:" + excuteTime + "--success" + isUpdated);
        }
    };

    /**
     * Both deliver helpers call onWifiInfo directly; the thread they run on depends only on the
     * executor notifyResult chose.
     */
    public static void deliverWifiInfo(WifiScanCallback callback, List<WifiInfo2> result) {
        callback.onWifiInfo(result);
    }

    public static void deliverWifiInfoOnMain(WifiScanCallback callback, List<WifiInfo2> result) {
        callback.onWifiInfo(result);
    }

    /**
     * Mirrors notifyResult: it takes the callback once, clears it and picks the executor by
     * useMainThread.
     */
    private void notifyFailure(int status, String error) {
        WifiScanCallback target = callback;
        // avoid concurrency
        if (target == null) {
            return;
        }
        this.callback = null;

        if (useMainThread) {
            executors.mainExecutor.execute(() -> deliverFailureOnMain(target, status, error));
        } else {
            executors.serialExecutor.execute(() -> deliverFailure(target, status, error));
        }

        useMainThread = false;
    }


    public static void deliverFailureOnMain(WifiScanCallback callback, int status, String error) {
        callback.onFailure(status, error);
    }

    public static void deliverFailure(WifiScanCallback callback, int status, String error) {
        callback.onFailure(status, error);
    }


    /**
     * Registers with the given context. If that throws, the exception is rethrown unless
     * ReceiverRegisterCrashOptimizer.fixedOpen() is true, in which case registration goes through
     * ReceiverRegisterCrashOptimizer without the context. The method returns whatever the chosen
     * registration returns.
     */
    public static Intent registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            Intent intent = context.registerReceiver(receiver, filter);
            return intent;
        } catch (Exception e) {
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e;
            }

            Intent intent = ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
            return intent;
        }
    }

    /**
     * Returns the connected access point's BSSID from WifiInfo.getBSSID, wrapped in the ApiNames
     * enter, beforeCall and afterCall hooks.
     */
    public static String getBssid(WifiInfo connection) {
        ApiNames.enter(101100);
        // When the pair's first element is true, its second element is returned and getBSSID is
        // not called; otherwise the real value is passed to ApiNames.afterCall before returning.
        Pair doIntercept = ApiNames.beforeCall(connection, new Object[0], 101100, "java.lang.String", false, null);
        if ((Boolean) doIntercept.first) {
            return (String) doIntercept.second;
        }
        final String connectionBssid = connection.getBSSID();
        ApiNames.afterCall(connectionBssid, connection, new Object[0], 101100,
                "com_bytedance_location_sdk_module_WifiInfoManager_android_net_wifi_WifiInfo_getBSSID(Landroid/net/wifi/WifiInfo;)Ljava/lang/String;");
        return connectionBssid;
    }

    /**
     * Same hook pattern as getBssid: an intercepted second element is returned as the list;
     * otherwise getScanResults is called and its list is passed to afterCall.
     */
    public static List getScanResults(WifiManager wifiManager) {
        ApiNames.enter(102300);
        Pair doIntercept = ApiNames.beforeCall(wifiManager, new Object[0], 102300, "java.util.List", false, null);
        if ((Boolean) doIntercept.first) {
            return (List) doIntercept.second;
        }
        final List<ScanResult> scanResults = wifiManager.getScanResults();
        ApiNames.afterCall(scanResults, wifiManager, new Object[0], 102300,
                "com_bytedance_location_sdk_module_WifiInfoManager_android_net_wifi_WifiManager_getScanResults(Landroid/net/wifi/WifiManager;)Ljava/util/List;");
        return scanResults;
    }

    /**
     * Same pattern again; an intercepted value is returned as the Boolean that decides, in
     * startScan, whether cached results are read at once.
     */
    public static boolean startWifiScan(WifiManager wifiManager) {
        ApiNames.enter(102302);
        Pair doIntercept = ApiNames.beforeCall(wifiManager, new Object[0], 102302, "boolean", false, null);
        if ((Boolean) doIntercept.first) {
            return (Boolean) doIntercept.second;
        }
        final boolean ret = wifiManager.startScan();
        ApiNames.afterCall(Boolean.valueOf(ret), wifiManager, new Object[0], 102302,
                "com_bytedance_location_sdk_module_WifiInfoManager_android_net_wifi_WifiManager_startScan(Landroid/net/wifi/WifiManager;)Z");
        return ret;
    }
}
