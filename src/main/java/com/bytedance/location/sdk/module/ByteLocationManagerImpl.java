/*
 * Runs one location request at a time. startLocation stores a LocateTask and, if location
 * permission or the location service is missing, launches a proxy activity whose result comes back
 * through resultReceiver to resume the same task. dispatchLocationMode then picks one of three
 * strategies. Battery saving scans cell and wifi data and fetches a network location. Device
 * sensors takes GPS updates, watched by a satellite-count countdown. High accuracy does both.
 * Fixes and fetch results go to LocationDispatcher listeners, and repeat rounds are posted to a
 * main-looper handler after options.interval; request.state lets callbacks ignore a task that
 * stopLocation has marked 6.
 */
package com.bytedance.location.sdk.module;

import android.content.Context;
import android.content.Intent;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.ResultReceiver;
import android.util.Pair;

import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.utils.PermissionChecker;
import com.bytedance.location.sdk.client.ByteResult;
import com.bytedance.location.sdk.client.LocationClient;
import com.bytedance.location.sdk.client.LocationData;
import com.bytedance.location.sdk.client.LocationListener2;
import com.bytedance.location.sdk.client.LocationOption2;
import com.bytedance.location.sdk.client.config.LocationConfig;
import com.bytedance.location.sdk.base.executor.AppExecutors2;
import com.bytedance.location.sdk.data.locate.LocationFetcher;
import com.bytedance.location.sdk.data.locate.LocationSource;
import com.bytedance.location.sdk.data.locate.ResultCallback2;
import com.bytedance.location.sdk.module.mapper.LocationMapper;
import com.bytedance.location.sdk.module.model.CellInfo2;
import com.bytedance.location.sdk.module.model.LatLngInfo;
import com.bytedance.location.sdk.module.model.LbsStatus;
import com.bytedance.location.sdk.module.model.LocateTask;
import com.bytedance.location.sdk.module.model.LocationParam;
import com.bytedance.location.sdk.module.model.TimedLatLng;
import com.bytedance.location.sdk.module.model.WifiInfo2;
import com.bytedance.location.sdk.module.util.PermissionUtil;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Request state values written here are 1 (battery saving, or high accuracy without GPS), 2
 * (device sensors), 3 (high accuracy with GPS) and 6 (stopped). Listeners and fetch callbacks
 * branch on these values.
 */
public class ByteLocationManagerImpl implements LocationModule {

    public Context context;
    public LocationClient config;
    public ResultListener2 scanListener;
    public LocationManager locationManager;
    /**
     * Started only when resultReceiver gets code 100, and set to null by init.
     */
    public Startable statusCallback;
    public DeviceDataListener locationCallback;
    public LocationDispatcher resultDispatcher;
    /**
     * geocode or locate is chosen per call by request.isEnabled(), and results come back through
     * FetchCallback or FetchCallbackWithStatus.
     */
    public LocationSource locationFetcher;
    public WifiInfoManager wifiScanner;
    /**
     * Registered with locationManager by startDeviceSensorsLocation and set back to null by
     * removeLocationUpdates, so each listener is removed at most once.
     */
    public LocationListener deviceSensorsListener;
    public LocationListener highAccuracyListener;
    /**
     * Exists only for device-sensors requests; high accuracy registers no monitor.
     */
    public GpsStatusMonitor satelliteMonitor;
    /**
     * Volatile because startLocation and stopLocation write it, while the main-looper receiver
     * reads it when a proxy activity returns.
     */
    public volatile LocateTask currentRequest;
    public LocationHandler handler;
    /**
     * The receiver runs on the main looper, so the resumed request starts on the main thread
     * whatever thread called startLocation.
     */
    public ResultReceiver resultReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            super.onReceiveResult(resultCode, resultData);
            // Code 100 goes back through startLocationInternal, so the location-service check runs
            // again before dispatch; 200 dispatches straight away. Either way currentRequest may
            // be null after stopLocation, and both methods return early on null.
            if (resultCode == 100) {
                startLocationInternal(currentRequest);
                if (statusCallback != null) {
                    statusCallback.start();
                }
            } else if (resultCode == 200) {
                dispatchLocationMode(currentRequest);
            }
        }
    };

    @Override
    public void startLocation(LocationOption2 locationOption, LocationConfig callback) {
        // The task is stored before the permission check so that resultReceiver can resume this
        // same task after the proxy activity reports back.
        currentRequest = new com.bytedance.location.sdk.module.model.LocateTask(locationOption, callback);
        if (PermissionUtil.checkPermissions(context, "android.permission.ACCESS_FINE_LOCATION",
                "android.permission.ACCESS_COARSE_LOCATION")) {
            Logger.d("IndoorLoc", "The method startLocation of ByteLocationManagerImpl startLocationInternalStep1 is executed");
            startLocationInternal(currentRequest);
        } else {
            Logger.i("{Location}", "Locate: perpare to request location permission.");
            Intent permissionIntent = new Intent(context, ProxyPermissionActivity.class);
            permissionIntent.putExtra("result_receiver", resultReceiver);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity, such as an application context.
            permissionIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(permissionIntent);
        }
    }

    public void startLocationInternal(LocateTask request) {
        if (request == null) {
            return;
        }
        // Skips the settings screen when needLocationServiceCheck says the service check is not
        // needed for this strategy.
        if (!needLocationServiceCheck(context, request.options.strategy)) {
            Logger.d("IndoorLoc", "The method startLocation of ByteLocationManagerImpl startLocationInternalStep2 is executed");
            dispatchLocationMode(request);
        } else {
            Logger.i("{Location}", "Locate: perpare to open location settings, request open GPS location service.");
            Intent settingIntent = new Intent(context, ProxySettingsActivity.class);
            settingIntent.putExtra("result_receiver", resultReceiver);
            settingIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(settingIntent);
        }
    }

    public void buildLocationResult(List<CellInfo2> cellInfos, List<WifiInfo2> wifiInfos,
                             LocateTask request) {
        // Overwrites request.param on every battery-saving round. FetchCallback then reports the
        // result and posts the next what=1 round.
        request.param = buildLocationParam(cellInfos, wifiInfos, request.options);
        FetchCallback callback = new FetchCallback(request);
        if (request.isEnabled()) {
            locationFetcher.geocode(request, callback);
        } else {
            locationFetcher.locate(request, callback);
        }
    }

    private void removeLocationUpdates() {
        if (locationManager != null) {
            // Each listener is unregistered and then set to null, so a second call does nothing.
            // The satellite timer is cancelled before its monitor is removed, so no countdown is
            // left to report a 102 failure.
            if (deviceSensorsListener != null) {
                locationManager.removeUpdates(deviceSensorsListener);
                deviceSensorsListener = null;
            }
            if (highAccuracyListener != null) {
                locationManager.removeUpdates(highAccuracyListener);
                highAccuracyListener = null;
            }
            if (satelliteMonitor != null) {
                satelliteMonitor.cancelTimer();
                locationManager.removeGpsStatusListener(satelliteMonitor);
                satelliteMonitor = null;
            }
        }
    }

    public void stopGpsLocation() {
        if (locationManager != null) {
            // Exceptions from LocationManager are logged and not thrown, so stopLocation and the
            // callbacks can call this whenever they need to.
            try {
                removeLocationUpdates();
                Logger.i("{Location}", "ByteLocationManagerImpl stopGPSLocation");
            } catch (Exception e) {
                Logger.e("{Location}", "ByteLocationManagerImpl stopGPSLocation exception" + e.toString());
            }
        }
    }

    public void stopLocation() {
        try {
            // A null token removes every pending message, both what=1 and what=2 rounds, before
            // the state changes, so no queued round restarts the stopped task.
            handler.removeCallbacksAndMessages(null);
            if (currentRequest != null) {
                stopGpsLocation();
                // State 6 makes FetchCallback and FetchCallbackWithStatus drop any result still in
                // flight for this task object, even after currentRequest is cleared.
                currentRequest.state = 6;
                currentRequest = null;
            }
        } catch (Exception e) {
            //ignore
        }
    }

    @Override
    public void init() {
        // Stops any running task first so that no callback fires into the listeners and callbacks
        // being cleared below.
        stopLocation();
        resultDispatcher.clearListeners();
        statusCallback = null;
        locationCallback = null;
        scanListener = null;
    }

    @Override
    public void setStateListener(LbsStatus status) {
        ResultListener2 listener = scanListener;
    }

    @Override
    public void addListener(LocationListener2 listener) {
        resultDispatcher.addListener(listener);
    }

    @Override
    public void removeListener(LocationListener2 listener) {
        resultDispatcher.removeListener(listener);
    }

    private boolean isLocationServiceEnabled(Context context) {
        // True when either the GPS or the network provider is on.
        return isGpsProviderEnabled(context) || isNetworkProviderEnabled(context);
    }

    private boolean isNetworkProviderEnabled(Context context) {
        // Looks the service up again on each call; a null LocationManager counts as disabled.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } else {
            return false;
        }
    }

    /**
     * battery saving request: scans cell and wifi info, then fetches the location
     */
    public void startBatterySavingLocation(LocateTask request) {
        // Battery saving never uses GNSS, and state 1 lets both FetchCallbackWithStatus branches
        // accept results for this task.
        LocationOption2 locationOption = request.options;
        LbsStatus status = request.status;
        status.accessGnssEnabled = false;
        request.state = 1;

        LocationConfig callback = request.callback;
        // The list is empty when enableCell is false, and accessCellEnabled is true only when the
        // call returned at least one entry.
        List<CellInfo2> cellInfos = callback.enableCell ? CellOperatorUtils.scanWifiInfos(context, "Locate") : Collections.<CellInfo2>emptyList();
        status.accessCellEnabled = !cellInfos.isEmpty();

        // cacheable selects startIndoorLocation, which scans with the flag true. Otherwise the
        // scan runs with the flag false.
        if (locationOption.cacheable) {
            Logger.d("IndoorLoc", "The method startLocationInternalForBatterySavingStep1 of ByteLocationManagerImpl is executed and isIndoor ：true");
            startIndoorLocation(request, status, callback, cellInfos);
        } else {
            Logger.d("IndoorLoc", "The method startLocationInternalForBatterySavingStep1 of ByteLocationManagerImpl is executed and isIndoor ： false");
            scanWifiThenLocate(request, status, callback, cellInfos);
        }
    }

    /**
     * 重新扫描基站和wifi，然后定位
     */
    public void fetchLocationWithWifi(LocateTask request) {
        // Leaves request.state as it is. Results go to FetchCallbackWithStatus, which posts this
        // method again as a what=2 message unless the task isIdle.
        LbsStatus status = request.status;
        LocationConfig callback = request.callback;
        List<CellInfo2> cellInfos = callback.enableCell ? CellOperatorUtils.scanWifiInfos(context, "Locate") : Collections.<CellInfo2>emptyList();
        status.accessCellEnabled = !cellInfos.isEmpty();
        if (callback.enableWifi) {
            wifiScanner.startScan(context, wifiInfos -> {
                // A null list and an empty list both count as no wifi. Cells scanned before the
                // wifi callback are passed along unchanged.
                status.accessWifiEnabled = wifiInfos != null && !wifiInfos.isEmpty();
                fetchLocationWithStatus(cellInfos, wifiInfos, request);
            }, false);
        } else {
            status.accessWifiEnabled = false;
            fetchLocationWithStatus(cellInfos, null, request);
        }
    }

    /**
     * GPS_PROVIDER
     */
    private void startDeviceSensorsLocation(LocateTask request) {
        if (request == null) {
            return;
        }
        LbsStatus status = request.status;
        // Three guards each report an error with null data and return before any state change: 100
        // when sdkLbsEnabled is false, 101 when the GPS provider is off, and 103 when enableGnss
        // is off in the config.
        if (!status.sdkLbsEnabled) {
            ByteResult error = ByteResult.of(100, "disable location permissions.");
            resultDispatcher.notifyLocationChanged(error, null);
            return;
        }
        if (!isGpsProviderEnabled(context)) {
            ByteResult error = ByteResult.of(101, "disable gps location service.");
            resultDispatcher.notifyLocationChanged(error, null);
            return;
        }
        if (!request.callback.enableGnss) {
            ByteResult error = ByteResult.of(103, "config disable fetch gps info.");
            resultDispatcher.notifyLocationChanged(error, null);
            return;
        }
        // GPS only: cell and wifi flags are cleared here, although processLocation rescans them
        // after each fix.
        status.accessCellEnabled = false;
        status.accessWifiEnabled = false;
        status.accessGnssEnabled = true;
        request.state = 2;

        long minTime = request.options.interval;
        // When the task isIdle, the monitor is time limited: it uses a 60 s countdown, fails early
        // below 3 satellites, and calls stopLocation on failure.
        boolean justOnce = request.isIdle();
        // Any earlier listeners and monitor are removed first, because the fields below are
        // overwritten and the old objects could not be unregistered later.
        stopGpsLocation();
        satelliteMonitor = new GpsStatusMonitor(justOnce);
        addGpsStatusListenerSafely(locationManager, satelliteMonitor);
        deviceSensorsListener = new DeviceSensorsLocationListener(request);
        if (PermissionChecker.hasAnyPermission("android.permission.ACCESS_FINE_LOCATION")) {
            Logger.d("ByteLocationManagerImpl:startLocationInternalForDeviceSensors requestLocationUpdates minTime:"
                    + Math.max(minTime, 1000L));
            // The update interval is at least 1000 ms; for example, interval 0 gives 1000 and
            // interval 5000 gives 5000. minDistance 0 means updates are not held back by distance.
            requestLocationUpdates(locationManager, LocationManager.GPS_PROVIDER,
                   Math.max(minTime, 1000L), 0f, deviceSensorsListener);
        }

    }

    /**
     * HightAccuracy
     * Requests GPS updates when available and fetches the location from cell and wifi info
     */
    private void startHighAccuracyLocation(LocateTask request) {
        LocationConfig conf = request.callback;
        // Fails with 103 only when GPS, wifi and cell are all disabled in the config; any single
        // source is enough to go on.
        if (!conf.enableGnss && !conf.enableWifi && !conf.enableCell) {
            ByteResult error = ByteResult.of(103, "config disable fetch gps,wifo,cell info.");
            resultDispatcher.notifyLocationChanged(error, null);
            return;
        }
        LbsStatus status = request.status;
        // GPS is used only when fine permission is held, the GPS provider is on and the config
        // allows GNSS; otherwise the task runs with state 1 like a network-only request.
        if (status.sdkLbsEnabled && isGpsProviderEnabled(context) && conf.enableGnss) {
            status.accessGnssEnabled = true;
            long minTime = request.options.interval;
            stopGpsLocation();
            highAccuracyListener = new HighAccuracyLocationListener(request);
            if (PermissionChecker.hasAnyPermission("android.permission.ACCESS_FINE_LOCATION")) {
                Logger.d("ByteLocationManagerImpl:startLocationInternalForHightAccuracyStep1 requestLocationUpdates minTime:"
                        + Math.max(minTime, 1000L));
                // The provider is checked again on the LocationManager field, not the one looked
                // up by isGpsProviderEnabled.
                if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                    requestLocationUpdates(locationManager, LocationManager.GPS_PROVIDER,
                            Math.max(minTime, 1000L), 0f, highAccuracyListener);
                }
            }
            request.state = 3;
        } else {
            status.accessGnssEnabled = false;
            request.state = 1;
        }
        // Runs in both branches, so a high-accuracy task gets a cell and wifi result even when GPS
        // is not used.
        fetchLocationWithWifi(request);
    }

    /**
     * 根据定位模式，调用不同的方法去实现定位
     */
    public void dispatchLocationMode(LocateTask request) {
        if (request == null) {
            return;
        }
        LbsStatus status = request.status;
        // Recomputed at every dispatch, so a permission or setting granted through a proxy
        // activity is seen. sdkLbsEnabled checks only the fine permission.
        status.sdkLbsEnabled = PermissionUtil.checkPermissions(context,
                "android.permission.ACCESS_FINE_LOCATION");
        status.sysLbsEnabled = isLocationServiceEnabled(context);
        LocationOption2 option = request.options;
        Logger.i("{Location}", "Locate: start Location, locationMode: %s, gecodeMode:%s, intervalMs: %dms.", option.strategy, option.accuracyName(), option.interval);
        Logger.i("{Location}", "Locate: user config is %s.", request.callback);
        // Any other strategy does nothing and notifies no listener.
        switch (option.strategy) {
            case Battery_Saving:
                startBatterySavingLocation(request);
                break;
            case Device_Sensors:
                startDeviceSensorsLocation(request);
                break;
            case Hight_Accuracy:
                startHighAccuracyLocation(request);
                break;
            default:
                break;
        }
    }

    public ByteLocationManagerImpl(Context context, LocationClient config) {
        this.context = context;
        this.config = config;
        // May be null when the service is missing; removeLocationUpdates checks for this, but the
        // GPS start paths use it without a check.
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        AppExecutors2 executors = AppExecutors2.getInstance();
        resultDispatcher = new LocationDispatcher(executors);
        // The fetcher gets this instance as well as the shared executors.
        locationFetcher = new LocationFetcher(executors, this);
        // Created once per instance, and its messages are removed by stopLocation.
        handler = new LocationHandler(this);
        wifiScanner = new WifiInfoManager();
    }

    private boolean needLocationServiceCheck(Context context, LocationOption2.LocationStrategy type) {
        // True only when the service check is configured and both providers are off. For example,
        // Battery_Saving on API 25 with both off gives false and dispatches directly, but on API
        // 26 it opens the settings screen.
        if (BDLocationConfig.isNeedCheckLocationService() && !isLocationServiceEnabled(context)) {
            switch (type) {
                case Battery_Saving:
                    return Build.VERSION.SDK_INT >= 26;
                case Device_Sensors:
                case Hight_Accuracy:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    private void fetchLocationWithStatus(List<CellInfo2> cellInfos, List<WifiInfo2> wifiInfos, LocateTask request) {
        // Same as buildLocationResult except for the callback: FetchCallbackWithStatus filters by
        // state and reschedules with what=2 instead of what=1.
        request.param = buildLocationParam(cellInfos, wifiInfos, request.options);
        FetchCallbackWithStatus callback = new FetchCallbackWithStatus(request);
        if (request.isEnabled()) {
            locationFetcher.geocode(request, callback);
        } else {
            locationFetcher.locate(request, callback);
        }
    }

    public LocationParam buildLocationParam(List<CellInfo2> cellInfos, List<WifiInfo2> wifiInfos, LocationOption2 option) {
        LocationParam param = new LocationParam();
        // The chain ends by setting poiBizInfo on the returned param to option.provider.
        param.setCells(cellInfos).setWifis(wifiInfos)
                .setGeoCodeType(option.accuracyLevel).setIsoLanguage(option.name)
                .setRequestAoi(option.offlineAllowed).setRequestPoi(option.once).poiBizInfo = option.provider;
        // The SIM operator pair is read on every build, so each request carries the current MCC in
        // first and the MNC in second.
        Pair<Integer, Integer> pair = CellOperatorUtils.getSimMccMnc(context);
        param.setMcc(pair.first);
        param.setMnc(pair.second);
        return param;
    }

    /**
     * indoor location: scans wifi, then locates
     */
    private void startIndoorLocation(LocateTask request, LbsStatus status, LocationConfig callback, List<CellInfo2> cellInfos) {
        // The scan here passes true, while scanWifiThenLocate passes false; otherwise the two
        // paths match.
        WifiInfoManager.WifiScanCallback wifiInfoCallback = new WifiInfoManager.WifiScanCallback() {
            @Override
            public void onWifiInfo(List<WifiInfo2> wifiInfos) {
                Logger.d("IndoorLoc", "The method doStartLocationInternalForIndoor of ByteLocationManagerImpl is executed and wifiInfoCallback onWifiInfo");
                status.accessWifiEnabled = wifiInfos != null && !wifiInfos.isEmpty();
                buildLocationResult(cellInfos, wifiInfos, request);
            }
        };
        if (callback.enableWifi) {
            wifiScanner.startScan(context, wifiInfoCallback, true);
        } else {
            Logger.d("IndoorLoc", "The method doStartLocationInternalForIndoor of ByteLocationManagerImpl is executed isEnableUseWifi false");
            status.accessWifiEnabled = false;
            buildLocationResult(cellInfos, null, request);
        }
    }

    /**
     * 实时扫描wifi，然后定位
     */
    private void scanWifiThenLocate(LocateTask request, LbsStatus status, LocationConfig callback, List<CellInfo2> cellInfos) {
        if (callback.enableWifi) {
            wifiScanner.startScan(context, wifiInfos -> {
                status.accessWifiEnabled = wifiInfos != null && !wifiInfos.isEmpty();
                buildLocationResult(cellInfos, wifiInfos, request);
            }, false);
        } else {
            status.accessWifiEnabled = false;
            buildLocationResult(cellInfos, null, request);
        }
    }

    public static class LocationHandler extends Handler {
        /**
         * Held weakly so that queued delayed messages do not keep the manager alive; messages for
         * a collected manager are logged and dropped.
         */
        public WeakReference<ByteLocationManagerImpl> locationRef;
        public LocationHandler(ByteLocationManagerImpl location) {
            super(Looper.getMainLooper());
            locationRef = new WeakReference<>(location);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            ByteLocationManagerImpl location = locationRef.get();
            if (location == null) {
                Logger.w("{Location}", "ByteLocationManagerImpl reference is null.");
                return;
            }
            switch (msg.what) {
                case 1:
                    // Drops other pending messages of the same kind, so at most the one about to
                    // run is acted on; the next round is posted again by the fetch callback.
                    removeMessages(1);
                    // msg.obj is the LocateTask posted by FetchCallback.scheduleRetry (what=1) or
                    // FetchCallbackWithStatus.scheduleFetchCheck (what=2).
                    location.startBatterySavingLocation((LocateTask) msg.obj);
                    break;
                case 2:
                    removeMessages(2);
                    location.fetchLocationWithWifi((LocateTask) msg.obj);
                    break;
            }
        }
    }

    public class HighAccuracyLocationListener extends BaseLocationListener {

        public LocateTask request;

        public HighAccuracyLocationListener(LocateTask request) {
            this.tag = "HightAccuracy";
            this.request = request;
        }

        @Override
        public void onLocationChanged(Location location) {
            Logger.i("{Location}", "ByteLocationManagerImpl startLocationInternalForHightAccuracyStep1 onLocationChanged");
            if (location == null) {
                return;
            }
            // For an idle task GPS is stopped at the first fix, but that fix is still processed
            // below.
            if (request.isIdle()) {
                stopGpsLocation();
            }
            // Fixes are used only in states 2 and 3; in state 1 or 6 they are ignored.
            switch (request.state) {
                case 3:
                case 2:
                    LatLngInfo latLng = LocationMapper.convertLocation(location);
                    super.processLocation(latLng, request);
                    if (locationCallback != null) {
                        new TimedLatLng(latLng);
                    }
                default:
                    break;
            }
        }
    }

    private boolean isGpsProviderEnabled(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } else {
            return false;
        }
    }

    public class DeviceSensorsLocationListener extends BaseLocationListener {
        public LocateTask request;

        public DeviceSensorsLocationListener(LocateTask request) {
            this.tag = "DeviceSensors";
            this.request = request;
        }

        @Override
        public void onLocationChanged(Location location) {
            Logger.i("{Location}", "Locate: DeviceSensors receive onLocationChanged from system.");
            // The first fix cancels the satellite countdown, so no 102 failure follows a fix.
            // Unlike the high-accuracy listener, this one has no state check.
            if (satelliteMonitor != null) {
                satelliteMonitor.cancelTimer();
            }
            if (request.isIdle()) {
                stopGpsLocation();
            }
            LatLngInfo latLng = LocationMapper.convertLocation(location);
            super.processLocation(latLng, request);
            if (locationCallback != null) {
                new TimedLatLng(latLng);
            }
        }
    }

    public abstract class BaseLocationListener implements LocationListener {
        public String tag = "BaseLocationListener";

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
            Logger.i(tag + "onStatusChanged status");
        }

        @Override
        public void onProviderEnabled(String provider) {
            Logger.i(tag + "onProviderEnabled provider" + provider);
        }

        @Override
        public void onProviderDisabled(String provider) {
            Logger.i(tag + "onProviderDisabled provider" + provider);
        }

        public void processLocation(LatLngInfo location, LocateTask request) {
            LocationOption2 option = request.options;
            // Builds a param holding only the GPS fix; dispatchFetch later rebuilds it with cells
            // and wifis.
            Pair<Integer, Integer> pair = CellOperatorUtils.getSimMccMnc(context);
            LocationParam param = new LocationParam();
            param.setLatLng(location)
                    .setGeoCodeType(option.accuracyLevel)
                    .setIsoLanguage(option.name);
            param.setMcc(pair.first);
            param.setMnc(pair.second);
            // Must be stored before the scan, because dispatchFetch copies latLng from
            // request.param into the rebuilt param; without it the fix would be lost.
            request.param = param;
            LbsStatus status = request.status;
            LocationConfig callback = request.callback;
            List<CellInfo2> cellInfos = callback.enableCell ? CellOperatorUtils.scanWifiInfos(context, "Locate") : Collections.<CellInfo2>emptyList();
            status.accessCellEnabled = !cellInfos.isEmpty();
            if (callback.enableWifi) {
                wifiScanner.startScan(context, wifiInfos -> {
                    status.accessWifiEnabled = wifiInfos != null && !wifiInfos.isEmpty();
                    dispatchFetch(cellInfos, wifiInfos, request);
                }, false);
            } else {
                status.accessWifiEnabled = false;
                dispatchFetch(cellInfos, null, request);
            }
        }

        private void dispatchFetch(List<CellInfo2> cellInfos, List<WifiInfo2> wifiInfos, LocateTask request) {
            LocationParam param = buildLocationParam(cellInfos, wifiInfos, request.options);
            // The new param from buildLocationParam has no latLng, so it is copied over from the
            // one processLocation stored.
            if (request.param != null) {
                param.setLatLng(request.param.latLng);
            }
            request.param = param;
            FetchCallbackWithStatus callback = new FetchCallbackWithStatus(request);
            if (request.isEnabled()) {
                locationFetcher.geocode(request, callback);
            } else {
                locationFetcher.locate(request, callback);
            }
        }
    }

    public class FetchCallbackWithStatus implements ResultCallback2<LocationData> {

        public LocateTask request;

        public FetchCallbackWithStatus(LocateTask request) {
            this.request = request;
        }

        @Override
        public void onSuccess(LocationData location) {
            // Successes are reported in states 1, 2 and 3; state 6 and any other value are logged
            // and dropped without rescheduling.
            switch (request.state) {
                case 3:
                case 1:
                case 2:
                    break;
                default:
                    Logger.i("{Location}", "Locate: fetch location success, ignore it. status: %s", request.stateName());
                    return;
            }
            Logger.i("{Location}", "Locate: fetch location success. status: %s", request.stateName());
            ByteResult result = ByteResult.success();
            resultDispatcher.notifyLocationChanged(result, location);
            // Runs after the listeners are notified, so an idle task sends its result before it is
            // marked 6.
            scheduleFetchCheck();
            if (locationCallback != null) {
                LatLngInfo latLng = LocationMapper.convertLocationInfo(location);
                new TimedLatLng(latLng, location.transientFlag);
            }
        }

        private void scheduleFetchCheck() {
            // An idle task ends here with state 6 and GPS stopped. Otherwise fetchLocationWithWifi
            // runs again after interval; for example, interval 10000 gives the next round 10 s
            // later.
            if (request.isIdle()) {
                request.state = 6;
                stopGpsLocation();
            } else {
                Message msg = Message.obtain(handler, 2, request);
                handler.sendMessageDelayed(msg, request.options.interval);
            }
        }

        @Override
        public void onFailure(int responseCode, String errMsg) {
            // Failures are reported only in states 1 and 3. A state-2 (device sensors) failure is
            // logged and dropped, and no next round is posted.
            switch (request.state) {
                case 3:
                case 1:
                    break;
                default:
                    Logger.i("{Location}", "Locate: fetch location onfailed, ignore it. status: %s", request.stateName());
                    return;
            }
            Logger.i("{Location}", "Locate：fetch location onfailed. status: %s", request.stateName());
            ByteResult result = ByteResult.of(responseCode, errMsg);
            resultDispatcher.notifyLocationChanged(result, null);
            scheduleFetchCheck();
        }
    }

    public class FetchCallback implements ResultCallback2<LocationData> {
        public LocateTask request;

        public FetchCallback(LocateTask request) {
            this.request = request;
        }

        @Override
        public void onSuccess(LocationData location) {
            // Only state 6 is dropped; any other state is reported and rescheduled.
            if (request.state == 6) {
                return;
            }
            ByteResult result = ByteResult.success();
            resultDispatcher.notifyLocationChanged(result, location);
            if (locationCallback != null) {
                LatLngInfo latLng = LocationMapper.convertLocationInfo(location);
                new TimedLatLng(latLng, location.transientFlag);
            }
            scheduleRetry();
        }

        @Override
        public void onFailure(int responseCode, String errMsg) {
            if (request.state == 6) {
                return;
            }
            ByteResult result = ByteResult.of(responseCode, errMsg);
            resultDispatcher.notifyLocationChanged(result, null);
            scheduleRetry();
        }

        /**
         * The battery-saving rounds repeat via a what=1 message after options.interval unless
         * isIdle() holds. Results for a stopped request (state 6) are dropped before this runs.
         */
        private void scheduleRetry() {
            // Idle tasks get no next round, and their state is left unchanged here.
            if (!request.isIdle()) {
                Message msg = Message.obtain(handler, 1, request);
                handler.sendMessageDelayed(msg, request.options.interval);
            }
        }
    }

    /**
     * 监控GNSS卫星状更新
     */
    public class GpsStatusMonitor implements GpsStatus.Listener {
        /**
         * satelliteCount keeps the largest count seen across status events, while
         * validSatelliteCount holds only the latest event's count.
         */
        public int satelliteCount;
        public int validSatelliteCount;
        public boolean isTimeLimited;
        public CountDownTimer timer;

        public void cancelTimer() {
            if (timer != null) {
                timer.cancel();
            }
        }

        /**
         * Reports 102 with null data. Only a time-limited monitor stops the whole task; otherwise
         * GPS updates continue after the error.
         */
        public void failLocation(String msg) {
            cancelTimer();
            ByteResult result = ByteResult.of(102, msg);
            resultDispatcher.notifyLocationChanged(result, null);
            if (isTimeLimited) {
                stopLocation();
            }
        }

        public GpsStatusMonitor(boolean isTimeLimited) {
            this.isTimeLimited = isTimeLimited;
        }

        private void startTimer() {
            // Time-limited monitors count down 60000 ms and others 120000 ms, with a tick every
            // 20000 ms.
            int ms = isTimeLimited ? 60000 : 2 * 60000;
            final int totalMs = ms;
            final int tickMs = 20000;
            timer = new CountDownTimer(ms, tickMs) {
                @Override
                public void onFinish() {
                    Logger.i("{Location}", "Locate: countdown times finish.");
                    String errorMsg = "locate failed because of receive valid satellite count is " + validSatelliteCount;
                    failLocation(errorMsg);
                }

                @Override
                public void onTick(long millisUntilFinished) {
                    // CountDownTimer ticks right at start with about the full time left. For
                    // example, with 60000 total, the first tick (about 60000 > 40000) is skipped
                    // and the check runs near 40000 and 20000 ms left.
                    if (millisUntilFinished > totalMs - tickMs) {
                        // skip the first tick
                        return;
                    }
                    Logger.v("{Location}", "Locate: countdown times: %d", millisUntilFinished);
                    // Only time-limited monitors fail early, when fewer than 3 satellites have
                    // been seen at a checked tick.
                    if (isTimeLimited && satelliteCount < 3) {
                        String errorMsg = "locate failed because of receive satellite count is " + satelliteCount;
                        failLocation(errorMsg);
                    }
                }
            };
            timer.start();
        }

        @Override
        public void onGpsStatusChanged(int event) {
            GpsStatus gs;
            LocationManager manager = locationManager;
            if (manager == null) {
                return;
            }
            int count;
            int validCount;
            switch (event) {
                case GpsStatus.GPS_EVENT_STARTED:
                    Logger.i("{Location}", "Locate: receive GPS_EVENT_STARTED");
                    // The countdown starts on GPS_EVENT_STARTED, not when the monitor is
                    // registered.
                    startTimer();
                    break;
                case GpsStatus.GPS_EVENT_STOPPED:
                    Logger.i("{Location}", "Locate: receive GPS_EVENT_STOPPED");
                    break;
                case GpsStatus.GPS_EVENT_SATELLITE_STATUS:
                    count = 0;
                    validCount = 0;
                    // Passing null makes LocationManager allocate a new GpsStatus for each event.
                    gs = manager.getGpsStatus(null);
                    int max = gs.getMaxSatellites();
                    Iterator<GpsSatellite> iters = gs.getSatellites().iterator();
                    // Stops at getMaxSatellites even if the iterator has more; a satellite whose
                    // SNR is above 25 counts as valid.
                    while (iters.hasNext() && count < max) {
                        GpsSatellite satellite = iters.next();
                        if (satellite.getSnr() > 25) {
                            //信噪比大于25认为该卫星有效
                            validCount++;
                        }
                        count++;
                    }
                    satelliteCount = Math.max(count, satelliteCount);
                    validSatelliteCount = validCount;
                    Logger.d("{Location}", "Locate: receive GPS_EVENT_SATELLITE_STATUS, satellite count: %d", count);
                    break;
                case GpsStatus.GPS_EVENT_FIRST_FIX:
                    Logger.i("{Location}", "Locate: receive GPS_EVENT_FIRST_FIX.");
                    break;
            }
        }
    }

    public static void requestLocationUpdates(LocationManager locationManager, String provider, long minTime, float minDistance, LocationListener listener) {
        com.bytedance.helios.sdk.ApiNames.enter(100001);
        // Calls ApiNames.enter and then beforeCall with the arguments. If the returned pair's
        // first value is true, the method returns without registering the listener; otherwise
        // afterCall runs and the real LocationManager call follows.
        Pair result = com.bytedance.helios.sdk.ApiNames.beforeCall(locationManager, new Object[]{provider, minTime, minDistance, listener}, 100001, "void", false, null);
        if (((Boolean) result.first)) {
            return;
        }
        com.bytedance.helios.sdk.ApiNames.afterCall(null, locationManager, new Object[]{provider, minTime, minDistance, listener}, 100001, "com_bytedance_location_sdk_module_ByteLocationManagerImpl_android_location_LocationManager_requestLocationUpdates(Landroid/location/LocationManager;Ljava/lang/String;JFLandroid/location/LocationListener;)V");
        locationManager.requestLocationUpdates(provider, minTime, minDistance, listener);
    }

    public static boolean addGpsStatusListenerSafely(LocationManager locationManager, GpsStatus.Listener listener) {
        com.bytedance.helios.sdk.ApiNames.enter(100005);
        Pair result = com.bytedance.helios.sdk.ApiNames.beforeCall(locationManager, new Object[]{listener}, 100005, "boolean", false, null);
        // When beforeCall's first value is true, its second value is returned as the result and no
        // listener is added; otherwise the real addGpsStatusListener result is returned.
        if (((Boolean) result.first)) {
            return (Boolean) result.second;
        }
        com.bytedance.helios.sdk.ApiNames.afterCall(null, locationManager, new Object[]{listener}, 100005, "com_bytedance_location_sdk_module_ByteLocationManagerImpl_android_location_LocationManager_addGpsStatusListener(Landroid/location/LocationManager;Landroid/location/GpsStatus$Listener;)Z");
        return locationManager.addGpsStatusListener(listener);
    }
}
