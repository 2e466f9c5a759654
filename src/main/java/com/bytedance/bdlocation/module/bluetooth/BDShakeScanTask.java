/*
 * Runs a short, time-limited burst of BLE scanning, Wi-Fi collection and location requests. Each
 * of the three jobs is a Runnable that reposts itself on one worker Handler. startScan records the
 * start time, posts whichever tasks are enabled and possible, and registers one receiver for
 * Bluetooth and Wi-Fi adapter state changes, so a scan stops when its radio turns off and restarts
 * when it comes back. Each task's constructor sets its running flag before the post; run checks
 * background state, the flag and the timeout, does its work, and reposts while the flag stays set.
 * Results land in the static mBleInfos and mWifiInfos arrays, and stopScan clears every flag,
 * unregisters the receiver and drops all pending callbacks.
 */
package com.bytedance.bdlocation.module.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.bdlocation.Util;
import com.bytedance.bdlocation.client.BDLocationClient;
import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.client.BDLocationException;
import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.netwok.model.BleInfo;
import com.bytedance.bdlocation.utils.BluetoothUtils;
import com.bytedance.bdlocation.utils.LocationThreadUtils;
import com.bytedance.bdlocation.utils.TTWifiUtils;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;
import com.google.gson.JsonArray;

import java.util.Collections;
import java.util.List;

public class BDShakeScanTask {
    public final String TAG = "ShakeScanTask";
    public BDShakeCollectManager blueToothCollectManager;
    public Context mContext;
    public BDLocationClient mClient;

    /**
     * These are static, so they are shared by every instance; BleScanTask and WifiScanTask
     * overwrite them with each result, and the stop methods set them to null.
     */
    public static JsonArray mBleInfos;
    public static JsonArray mWifiInfos;
    /**
     * Set true only when startScan posted at least one task; the Bluetooth STATE_ON handler reads
     * it to decide whether to restart BLE scanning.
     */
    public boolean isStartScanTask;

    /**
     * All three tasks run on this handler's looper, so their run methods never overlap, but they
     * share that one worker thread.
     */
    public Handler workHandler;
    /**
     * These flags are written from the caller's thread, the receiver and the worker thread. Each
     * is set in its task's constructor, before the post, and cleared by the stop methods or on
     * background.
     */
    public volatile boolean isLocationRun;
    public volatile boolean isBleScanRun;
    public volatile boolean isWifiScanRun;

    /**
     * Wall-clock millis of the last startScan; every task's isTimeout check uses it, so a new
     * startScan reopens the window for tasks already running.
     */
    public long startScanTime;
    public ScanReceiver receiver;

    /**
     * Needs BDLocationConfig to already hold a context, since both the collect manager and the
     * Wi-Fi check use it.
     */
    public BDShakeScanTask() {
        mContext = BDLocationConfig.getContext();
        blueToothCollectManager = new BDShakeCollectManager(mContext);
        Looper workLooper = LocationThreadUtils.getShakeScanTaskWorker();
        workHandler = new Handler(workLooper);

    }

    public boolean isBlueToothEnabled() {
        return blueToothCollectManager.blueToothIsEnabled();
    }

    public boolean isWifiEnabled() {
        WifiManager wifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    public boolean isScanning() {
        return isBleScanRun || isWifiScanRun || isLocationRun;
    }
    public boolean isTimeout() {
        // Example: with a start of 1000 and a timeout of 5000, this is true from 6001 on. A task
        // that sees true returns without reposting, but its flag stays set.
        return System.currentTimeMillis() - this.startScanTime > BDShakeConfig.getScanTimeoutMS();
    }

    public boolean startScan() {
        if (BDShakeConfig.isBackground()) {
            return false;
        }
        // Returns false only when all three are running; with one or two running, the others are
        // started and the start time is reset.
        if (isBleScanRun && isWifiScanRun && isLocationRun) {
            Logger.d("BDShakeTask", "ScanTask is running!");
            return false;
        }

        this.startScanTime = System.currentTimeMillis();
        // All three start methods are called before the result is combined, so each task gets its
        // chance even when an earlier one starts.
        boolean startBleScan = startBleScan();
        boolean startWifiScan = startWifiScan();
        boolean startGetLocation = startGetLocation();

        // The receiver is registered only if something started, and registerScanReceiver ignores
        // repeat calls while a receiver is held.
        if (startBleScan || startWifiScan || startGetLocation) {
            isStartScanTask = true;
            registerScanReceiver();
            return true;
        }
        return false;
    }

    private boolean startGetLocation() {
        Logger.d("BDShakeTask", "startGetLocation:" + BDShakeConfig.isStartLocationTask());
        // The flag check keeps a second copy of the loop from being posted; the constructor sets
        // the flag on this thread, so a quick second call sees it before the first run.
        if (BDShakeConfig.isStartLocationTask() && !isLocationRun) {
            workHandler.post(new LocationTask());
            return true;
        }
        return false;
    }


    private boolean startWifiScan() {
        Logger.d("BDShakeTask", "startWifiScan:" + BDShakeConfig.isShakeUploadWifi());
        if (BDShakeConfig.isShakeUploadWifi() && !isWifiScanRun && isWifiEnabled()) {
            workHandler.post(new WifiScanTask());
            return true;
        }
        return false;
    }

    private boolean startBleScan() {
        Logger.d("BDShakeTask", "startBleScan:" + BDShakeConfig.isShakeUploadBle());
        // On API level S and later, BLE scanning is skipped without Bluetooth permissions,
        // whatever the config says.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !Util.hasBluetoothPermissions(mContext)) {
            return false;
        }

        if (BDShakeConfig.isShakeUploadBle() && !isBleScanRun && isBlueToothEnabled()) {
            workHandler.post(new BleScanTask());
            return true;
        }
        return false;
    }

    /**
     * Flags are cleared first so a task or BLE callback finishing now will not repost, then
     * pending posts are removed. An exception is only logged, and any steps after the throwing one
     * are skipped.
     */
    public void stopScan() {
        try {
            Logger.d("ShakeScanTask","stopScan:");
            stopBleScan();
            stopWifiScan();
            stopLocationScan();
            unRegisterScanReceiver();
            // A null token removes every callback and message on this handler, including the
            // delayed reposts of all three tasks.
            workHandler.removeCallbacksAndMessages(null);
         isStartScanTask = false;
        } catch (Exception e) {
            Logger.d("ShakeScanTask","stopScan error" + e.getMessage());
        }

    }

    private void stopLocationScan() {
        if (isLocationRun) {
            isLocationRun = false;
        }
    }

    private void stopWifiScan() {
        if (isWifiScanRun) {
            // Clearing the flag ends the loop at its next run, and the cached Wi-Fi result is
            // dropped with it.
            isWifiScanRun = false;
            if (mWifiInfos != null) { mWifiInfos = null; }
        }
    }

    private void stopBleScan() {
        try {
            if (isBleScanRun) {
                // Exceptions here are caught locally, so stopScan still goes on to Wi-Fi, location
                // and the receiver.
                blueToothCollectManager.stopScan();
                isBleScanRun = false;
                if (mBleInfos != null) { mBleInfos = null; }
            }
        } catch (Exception e) {
            Logger.d("ShakeScanTask","stopBleScan error" + e.getMessage());
        }
    }

    public void setLocationClient(BDLocationClient client) {
        mClient = client;
    }

    public void setWifiState(Intent intent) {
        // A missing extra falls back to DISABLING, which only logs.
        int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_DISABLING);
        switch (wifiState) {
            case WifiManager.WIFI_STATE_DISABLING:
                Logger.d("BDShakeTask","setWifiState 0:" + wifiState);
                break;
            case WifiManager.WIFI_STATE_DISABLED:
                stopWifiScan();
                Logger.d("BDShakeTask","setWifiState 1:" + wifiState);
                break;
            case WifiManager.WIFI_STATE_ENABLING:
                Logger.d("BDShakeTask","setWifiState 2:" + wifiState);
                break;
            case WifiManager.WIFI_STATE_ENABLED:
                // startWifiScan still checks the config and isWifiEnabled. The receiver exists
                // only after a successful startScan, so this runs within an active session.
                if (!isWifiScanRun) {
                    startWifiScan();
                }
                Logger.d("BDShakeTask","setWifiState 3:" + wifiState);
                break;
            case WifiManager.WIFI_STATE_UNKNOWN:
                Logger.d("BDShakeTask","setWifiState 4:" + wifiState);
                break;
        }
    }

    public void setBluetoothState(Intent intent) {
        // A missing extra gives 0, which matches no case, so nothing happens.
        int blueToothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
        switch (blueToothState) {
            case BluetoothAdapter.STATE_OFF:
                stopBleScan();
                Logger.d("BDShakeTask","setBluetoothState 10 stopBleScan:" + blueToothState);
                break;
            case BluetoothAdapter.STATE_ON:
                if (isStartScanTask) {
                    startBleScan();
                }
                Logger.d("BDShakeTask","setBluetoothState 12 startBleScan isStartScanTask:" + isStartScanTask);
                break;
            case BluetoothAdapter.STATE_TURNING_ON:
                Logger.d("BDShakeTask","setBluetoothState 11:" + blueToothState);
                break;
            case BluetoothAdapter.STATE_TURNING_OFF:
                Logger.d("BDShakeTask","setBluetoothState 13:" + blueToothState);
                break;
        }
    }

    /**
     * Each run reads the current Wi-Fi info through TTWifiUtils and reposts after
     * getWifiScanInterval while the flag stays set.
     */
    public class WifiScanTask implements Runnable {
        public WifiScanTask() {
            isWifiScanRun = true;
        }

        @Override
        public void run() {

            // Going to the background clears the flag, so a later startWifiScan can post a fresh
            // loop.
            if (BDShakeConfig.isBackground()) {
                isWifiScanRun = false;
                return;
            }
            if (!isWifiScanRun) {
                return;
            }

            // On timeout the flag stays true, so startWifiScan posts no new loop until stopScan or
            // a Wi-Fi disabled event clears it.
            if (isTimeout()) {
                return;
            }

            try {
                Logger.d("ShakeScanTask","WifiScanTask run:");
                // If getWifiInfo throws, the exception is dropped and no repost happens, so the
                // loop ends with the flag still set.
                mWifiInfos = TTWifiUtils.getWifiInfo(mContext);
                if (isWifiScanRun) {
                    workHandler.postDelayed(this, BDShakeConfig.getWifiScanInterval());
                }
            } catch (Exception e) {
            }
        }

    }

    /**
     * Each run starts one scan on the collect manager; the result arrives through the callback,
     * which stores it and schedules the next run.
     */
    public class BleScanTask implements Runnable {
        public BleScanTask() {
            isBleScanRun = true;
        }

        @Override
        public void run() {
            if (BDShakeConfig.isBackground()) {
                isBleScanRun = false;
                return;
            }
            
            if (!isBleScanRun) {
                return;
            }

            if (isTimeout()) {
                return;
            }

            Logger.d("ShakeScanTask","BleScanTask run:" + BDShakeConfig.getBleScanTime() + "--" + BDShakeConfig.getClassicScanTime());
            // This task reschedules only from the callback, on onError or on onSuccess.
            blueToothCollectManager.startScan(new BDShakeScanCallback() {
                @Override
                public void onScan(BleInfo bleInfo) {

                }

                @Override
                public void onError() {
                    if (isBleScanRun) {
                        Logger.d("ShakeScanTask","BleScanTask onError:-------------------------------------error");
                        workHandler.postDelayed(BleScanTask.this, BDShakeConfig.getBleScanInterval());
                    }
                }

                @Override
                public void onSuccess(List<BleInfo> bleInfos) {
                    Logger.d("ShakeScanTask","BleScanTask onSuccess BleScanInterval:" + BDShakeConfig.getBleScanInterval());

                    if (bleInfos != null && bleInfos.size() != 0) {
                        if (bleInfos != null && bleInfos.size() > 0) {
                            Logger.d("ShakeScanTask","BleScanTask onSuccess scan ble num:" + bleInfos.size());
                            // The list is sorted by BleInfo's natural ordering, and the first
                            // getBleUploadNum entries are kept. For example, 12 devices with a cap
                            // of 5 keep indices 0 to 4. A null or empty list leaves the previous
                            // mBleInfos in place.
                            Collections.sort(bleInfos);

                            if (bleInfos.size() > BDShakeConfig.getBleUploadNum()) {
                                mBleInfos = BluetoothUtils.getBleInfoArray(bleInfos.subList(0, BDShakeConfig.getBleUploadNum()));
                            } else {
                                mBleInfos = BluetoothUtils.getBleInfoArray(bleInfos);
                            }
                        }
                    }
                    // The task is rescheduled whether or not devices were found, as long as the
                    // flag is still set.
                    if (isBleScanRun) {
                        workHandler.postDelayed(BleScanTask.this, BDShakeConfig.getBleScanInterval());
                    }
                }
            });
        }

    }

    /**
     * Requires setLocationClient before startScan enables this task. Each run sets the client's
     * max cache time to 0 and then requests a location.
     */
    public class LocationTask implements Runnable {
        public LocationTask() {
            isLocationRun = true;
        }

        @Override
        public void run() {
            if (BDShakeConfig.isBackground()) {
                isLocationRun = false;
                return;
            }
            if (!isLocationRun) {
                return;
            }

            if (isTimeout()) {
                return;
            }

            Logger.d("ShakeScanTask","LocationTask run--------------:" + BDShakeConfig.getLocationInterval());
            try {
                mClient.setMaxCacheTime(0L);
                mClient.getLocation();
            } catch (BDLocationException e) {
                e.printStackTrace();
                Logger.d("ShakeScanTask","LocationTask run error--------------:" + e.getMessage());
            }

            // The task is reposted even after a BDLocationException, so one failed request does
            // not end the loop.
            if (isLocationRun) {
                workHandler.postDelayed(this, BDShakeConfig.getLocationInterval());
            }
        }
    }

    private void registerScanReceiver(){
        // At most one receiver is held, so a repeated startScan does not register a second one.
        if (receiver != null) {
            return;
        }
        receiver = new ScanReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        registerReceiverSafely(mContext,receiver,intentFilter);
    }

    private void unRegisterScanReceiver(){
        if (receiver != null){
            // The receiver is unregistered only while held and then set to null, so repeated
            // stopScan calls do not unregister twice.
            mContext.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    // Falls back to the crash optimizer's registration when the system call fails and the fix is enabled.
    public static Intent registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            return context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            if (!ReceiverRegisterCrashOptimizer.fixedOpen()) {
                throw e;
            }
            return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
        }
    }

    public class ScanReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            // Only the two actions added in registerScanReceiver arrive here, and each is handed
            // to its state handler.
            switch (action) {
                case WifiManager.WIFI_STATE_CHANGED_ACTION:
                    setWifiState(intent);
                    break;
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    setBluetoothState(intent);
                    break;
            }
        }
    }
}
