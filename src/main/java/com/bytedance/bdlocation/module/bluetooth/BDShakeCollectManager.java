/*
 * Collects nearby Bluetooth devices in two timed phases for one caller and reports the gathered
 * list once. A scan request runs classic discovery first, whose results arrive through a broadcast
 * receiver, and then a BLE scan through a ScanCallback. Every result is posted to one handler on
 * the shake scan worker looper, turned into a BleInfo by setDeviceData or by the ScanCallback,
 * added to a shared list and forwarded to the current callback. Two delayed tasks on that handler
 * end the classic phase and then deliver the list. stopScan cancels both tasks, both scans and the
 * receiver.
 */
package com.bytedance.bdlocation.module.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.netwok.model.BleInfo;
import com.bytedance.bdlocation.utils.BluetoothUtils;
import com.bytedance.bdlocation.utils.LocationThreadUtils;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import java.util.ArrayList;
import java.util.List;

public class BDShakeCollectManager {

    public final String TAG = "BDShakeCollectManager";
    public BluetoothAdapter mBluetoothAdapter;
    public List<BleInfo> mBlueToothList;
    public boolean mIsRegisterScanReceiver;
    public Context mContext;
    /**
     * Static, so every instance shares the callback that the most recent start stored, and
     * stopScan on any instance clears it.
     */
    public static BDShakeScanCallback mCallback;

    public BluetoothAdapter.LeScanCallback leScanCallback;
    public ScanCallback scanCallback;
    public BluetoothLeScanner bluetoothLeScanner;
    /**
     * Read only when startBleCollect builds its ScanSettings, so a change through setScanMode
     * applies from the next BLE phase.
     */
    public int mScanMode = ScanSettings.SCAN_MODE_LOW_LATENCY;

    /**
     * Runs on the looper from LocationThreadUtils; scan results, the phase timers and startScan
     * requests are all queued here in posting order.
     */
    public Handler mHandler;

    /**
     * Both tasks are kept so stopScan can remove them before they fire.
     */
    private Runnable mClassicPhaseTask;
    private Runnable mResultTask;

    private void initScanCallback() {
        scanCallback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                super.onScanResult(callbackType, result);
                // The platform callback thread only posts here; parsing and list updates happen on
                // the handler's looper.
                mHandler.post(() -> {
                    try {
                        final BluetoothDevice device = result.getDevice();
                        String ble_mac = device.getAddress();
                        Logger.d(TAG, "startLeScan onScanResult:" +
                                result.getDevice().getAddress());

                        BleInfo bleInfo = new BleInfo();
                        byte[] rawAdData = result.getScanRecord().getBytes();
                        result.getScanRecord().getAdvertiseFlags();
                        result.getScanRecord().getManufacturerSpecificData();
                        int rssi = result.getRssi();
                        bleInfo.rssi = rssi;
                        String deviceName = device.getName();
                        if (deviceName == null) {
                            deviceName = "";
                        }
                        bleInfo.bleName = deviceName;
                        bleInfo.bleMac = ble_mac;
                        int type = device.getType();
                        bleInfo.timeStamp = System.currentTimeMillis();
                        // Beacon parsing is tried only for LE-only devices from this path;
                        // dual-mode devices are stored without beacon fields.
                        if (type == BluetoothDevice.DEVICE_TYPE_LE) {
                            optimizeBeaconData(bleInfo, rawAdData);
                        }

                        addList(bleInfo);
                        if (mCallback != null) {
                            mCallback.onScan(bleInfo);
                        }
                    } catch (Exception e) {
                        Logger.d(TAG, "startLeScan onScanResult error:" + e.getMessage());
                    }
                });
            }
        };

        leScanCallback = new BluetoothAdapter.LeScanCallback() {
            @Override
            public void onLeScan(final BluetoothDevice device, final int rssi, final byte[] scanRecord) {
                // leScanCallback is built here, but the start methods below never register it;
                // stopBleScan passes it to stopLeScan.
                mHandler.post(() -> {
                    try {
                        setDeviceData(device, rssi, scanRecord);
                    } catch (Exception e) {
                        Logger.d(TAG, "startLeScan onLeScan error:" + e.getMessage());
                    }
                });
            }
        };
    }

    public void setScanMode(int scanMode) {
        mScanMode = scanMode;
    }


    public BDShakeCollectManager(Context context) {
        mContext = context;
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mBlueToothList = new ArrayList<>();
        Looper streamSearchInfoWorker = LocationThreadUtils.getShakeBleScanWorker();
        mHandler = new Handler(streamSearchInfoWorker);
        initScanCallback();
    }

    public void addList(BleInfo bleInfo) {
        try {
            // Duplicates are detected with BleInfo's equals through contains, so an equal record
            // found again is not added a second time.
            if (mBlueToothList == null || bleInfo == null) return;

            boolean exist = mBlueToothList.contains(bleInfo);
            if (!exist) {
                mBlueToothList.add(bleInfo);
            }
        } catch (Exception e) {
            Logger.d("addList error" + e.getMessage());

        }


    }


    public BroadcastReceiver mBluetoothReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                Logger.d("BluetoothAdapterBluetoothAdapter.ACTION_FOUND");

                mHandler.post(() -> {
                    try {
                        BluetoothDevice extra = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                        // If the broadcast carries no RSSI, the value becomes Short.MIN_VALUE,
                        // -32768. Classic results have no advertisement bytes, so setDeviceData
                        // passes null and skips beacon parsing.
                        short intExtra = intent.getShortExtra(BluetoothDevice.EXTRA_RSSI, Short.MIN_VALUE);
                        setDeviceData(extra, intExtra, null);
                    } catch (Exception e) {
                        Logger.d(TAG, "ACTION_FOUND error:" + e.getMessage());
                    }
                });


            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                Logger.d("BluetoothAdapterBluetoothAdapter.ACTION_DISCOVERY_FINISHED");
            }
        }
    };

    /**
     * 开启蓝牙扫描：先进行经典蓝牙扫描，再进行BLE扫描，结束后回调扫描结果
     */
    public synchronized void startBleScan(BDShakeScanCallback callback) {
        // Both early exits report onError and leave the stored callback, the list and the receiver
        // unchanged.
        if (BDShakeConfig.isBackground()) {
            callback.onError();
            return;
        }
        if (!mBluetoothAdapter.isEnabled()) {
            Logger.d("未开启蓝牙");
            callback.onError();
            return;
        }
        mCallback = callback;
        // The list is cleared in place, not replaced, so a reference taken earlier through
        // getBlueToothList now shows only the new scan.
        if (mBlueToothList != null) {
            if (mBlueToothList.size() > 0) {
                mBlueToothList.clear();
            }
        }
        registerScanReceiver(mContext);
        // The flag makes registerScanReceiver skip a second start. The receiver stays registered
        // after the result is delivered, until stopScan unregisters it.
        mIsRegisterScanReceiver = true;
        startBlueCollect();
        mClassicPhaseTask = () -> {
            stopBlueScan();
            startBleCollect();
        };
        // Example: with a classic time of 5000 ms and a BLE time of 3000 ms, discovery runs from 0
        // to 5000 ms, BLE runs from 5000 to 8000 ms, and the result task fires at 8000 ms. Both
        // delays count from this call, so the BLE phase lasts only the BLE time.
        mHandler.postDelayed(mClassicPhaseTask, BDShakeConfig.getClassicScanTime());

        mResultTask = () -> {
            stopBleScan();
            // The stored callback is copied into a local first, so the null check and the
            // onSuccess call see the same value.
            BDShakeScanCallback resultCallback = mCallback;
            if (resultCallback != null) {
                resultCallback.onSuccess(mBlueToothList);
            }
        };
        mHandler.postDelayed(mResultTask, (BDShakeConfig.getClassicScanTime() + BDShakeConfig.getBleScanTime()));
    }

    private void startBlueCollect() {
        try {
            if (BDShakeConfig.isBackground()) {
                return;
            }
            if (!mBluetoothAdapter.isEnabled()) {
                Logger.d("未开启蓝牙");
                return;
            }
            // A discovery that is already running is cancelled first, so startDiscovery begins a
            // new full inquiry.
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
            mBluetoothAdapter.startDiscovery();
            Logger.d("BluetoothAdapterstartNormalBlueCollect");
        } catch (Exception e) {
            Logger.d("startBlueCollect error");
        }
    }

    private void stopBlueScan() {
        try {
            if (mBluetoothAdapter.isDiscovering()) {
                Logger.d("Blue扫描结束------------------");
                mBluetoothAdapter.cancelDiscovery();
            }
        } catch (Exception e) {
            Logger.d("stopBlueScan error:" + e.getMessage());
        }

    }

    private void stopBleScan() {
        try {
            Logger.d("BLE扫描结束------------------");
            // The null check looks at leScanCallback, which initScanCallback always sets, but the
            // scan stopped is scanCallback. bluetoothLeScanner stays null until a BLE phase has
            // started, so this call is skipped before that.
            if (bluetoothLeScanner != null && leScanCallback != null) {
                bluetoothLeScanner.stopScan(scanCallback);
            }
            if (leScanCallback != null) {
                mBluetoothAdapter.stopLeScan(leScanCallback);
            }
        } catch (Exception e) {
            Logger.d("stopBleScan error:" + e.getMessage());
        }
    }

    private void startBleCollect() {

        if (!mBluetoothAdapter.isEnabled()) {
            Logger.d("未开启蓝牙");
            return;
        }
        try {
            if (BDShakeConfig.isBackground()) {
                return;
            }

            ScanSettings scanSettings = new ScanSettings.Builder()
                    .setScanMode(mScanMode)
                    .build();
            // The scanner is fetched again on each BLE phase and kept in the field so stopBleScan
            // can reach it.
            bluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
            if (leScanCallback != null) {
                // Any scan already registered with this callback is stopped first, because Android
                // rejects a second start with the same callback. The null filter list scans for
                // every advertising device.
                bluetoothLeScanner.stopScan(scanCallback);
                bluetoothLeScanner.startScan(null, scanSettings, scanCallback);
            }
        } catch (Exception e) {
            Logger.d(TAG, "startBleCollect error" + e.getMessage());
        }
    }

    private void unRegisterScanReceiver(Context mContext) {
        if (mContext != null && mBluetoothReceiver != null) {
            // This is called only from stopScan and only while the flag is set, because
            // unregisterReceiver throws for a receiver that is not registered.
            mContext.unregisterReceiver(mBluetoothReceiver);
        }
    }

    private void registerScanReceiver(Context mContext) {
        if (mContext != null && mBluetoothReceiver != null && !mIsRegisterScanReceiver) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothDevice.ACTION_FOUND);
            intentFilter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            registerReceiverSafely(mContext, mBluetoothReceiver, intentFilter);
        }
    }

    public void setDeviceData(BluetoothDevice device, int rssi, byte[] scanRecord) {
        // A broadcast without a device extra gives null here and is dropped. Devices without a
        // name are stored with an empty name.
        if (device == null) return;
        BleInfo bleInfo = new BleInfo();
        String bleMac = device.getAddress();
        String bleName = device.getName();
        if (bleName == null) {
            bleName = "";
        }
        bleInfo.bleMac = bleMac;
        bleInfo.bleName = bleName;
        bleInfo.rssi = rssi;
        bleInfo.timeStamp = System.currentTimeMillis();
        // 有广播数据时解析iBeacon信息
        if (scanRecord != null &&
                scanRecord.length > 0) {
            optimizeBeaconData(bleInfo, scanRecord);
        }
        addList(bleInfo);
        // onScan fires for every result, including duplicates that addList did not add.
        if (mCallback != null) {
            mCallback.onScan(bleInfo);
        }
    }

    /**
     * 转换iBeacon设备数据后存入blueToothInfo
     *
     * @param blueToothList  存有用户设备数据的blueToothInfo
     * @param scannedDevices 蓝牙设备的广播数据
     */
    public static void optimizeBeaconData(BleInfo blueToothList, byte[] scannedDevices) {
        // iBeacon的company ID(0x004c)和type(02 15)位于广播数据第5~8字节，
        // 据此将iBeacon类型的Beacon设备与普通蓝牙设备区别。
        if (scannedDevices.length >= 29 && scannedDevices[5] == 0x4c && scannedDevices[6] == 0 &&
                scannedDevices[7] == 0x02 && scannedDevices[8] == 0x15) {
            byte[] beacon_id = new byte[16];
            // Bytes 9 to 24 hold the 16-byte UUID; major follows at 25 and 26, minor at 27 and 28.
            System.arraycopy(scannedDevices, 9, beacon_id, 0, beacon_id.length);
            //beacon uuid
            String scanData = BluetoothUtils.Bytes2HexString(beacon_id);
            StringBuilder stringBuilder = new StringBuilder();
            // The hex string is cut at 8, 12, 16 and 20 into 8-4-4-4-12 groups, the usual UUID
            // layout, so it must be at least 32 characters long.
            stringBuilder.append(scanData.substring(0, 8));
            stringBuilder.append("-");
            stringBuilder.append(scanData.substring(8, 12));
            stringBuilder.append("-");
            stringBuilder.append(scanData.substring(12, 16));
            stringBuilder.append("-");
            stringBuilder.append(scanData.substring(16, 20));
            stringBuilder.append("-");
            stringBuilder.append(scanData.substring(20, 32));
            String beaconUUID = stringBuilder.toString();
            //iBeacon major
            int first = BluetoothUtils.byteToInt(scannedDevices[25], scannedDevices[26]);
            //iBeacon minor
            int second = BluetoothUtils.byteToInt(scannedDevices[27], scannedDevices[28]);
            blueToothList.isBeacon = true;
            blueToothList.major = first;
            blueToothList.minor = second;
            blueToothList.beaconUuid = beaconUUID;
        }
    }

    public static Intent registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            return context.registerReceiver(receiver, filter);
        } catch (Exception crash) {
            // If platform registration throws and the crash optimizer is switched on, registration
            // is handed to it. Otherwise the same exception is rethrown to the caller.
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
            } else {
                throw crash;
            }
        }
    }


    public boolean blueToothIsEnabled() {
        try {
            return mBluetoothAdapter.isEnabled();
        } catch (Exception e) {
            Logger.d("blueToothIsEnabled error" + e.getMessage());
        }

        // Any exception from the adapter is logged and reported as disabled.
        return false;
    }


    public List<BleInfo> getBlueToothList() {
        // Returns the live list, which the next startBleScan clears and the handler keeps adding
        // to.
        return mBlueToothList;
    }


    public synchronized void stopScan() {

        try {
            // Removing a null Runnable does nothing, so this is harmless before the first start.
            mHandler.removeCallbacks(mClassicPhaseTask);
            mHandler.removeCallbacks(mResultTask);
            stopBlueScan();
            stopBleScan();
            // With the callback cleared, results still queued on the handler are added to the list
            // but are no longer forwarded.
            mCallback = null;
            if (mIsRegisterScanReceiver) {
                unRegisterScanReceiver(mContext);
                mIsRegisterScanReceiver = false;
            }
        } catch (Exception e) {
            Logger.d(TAG, "stopBlueScan error" + e.getMessage());
        }

    }

    public void startScan(BDShakeScanCallback callback) {
        // The start is queued behind any results and timers already on the handler. An exception
        // from startBleScan is reported through onError instead of being thrown on the worker
        // thread.
        mHandler.post(() -> {
            try {
                startBleScan(callback);
            } catch (Exception e) {
                Logger.d("startScan error" + e.getMessage());
                callback.onError();
            }
        });
    }

}
