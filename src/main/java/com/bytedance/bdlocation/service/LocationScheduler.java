/*
 * Coordinates location requests, periodic controller tasks and device-status reporting around the
 * app's foreground and background state. Location starts and stops go through a ReduceDecider,
 * which must be installed by setCallback or setReduceDecider before those calls. The LocateState
 * it keeps records the active option and when the run began. Posted work, including broadcast and
 * background-switch reactions, runs on the Handler built from the looper passed to the
 * constructor. Each registered IScheduleController is wrapped in a ControllerTask that re-posts
 * itself on its own worker looper; all of them are paused on entering the background and restarted
 * on returning to the foreground.
 */
package com.bytedance.bdlocation.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.bdlocation.BDLocation;
import com.bytedance.bdlocation.ILocate;
import com.bytedance.bdlocation.Util;
import com.bytedance.bdlocation.callback.TimeoutCallback;
import com.bytedance.bdlocation.client.BDLocationClient;
import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.client.BDLocationException;
import com.bytedance.bdlocation.client.LocationOption;
import com.bytedance.bdlocation.gnss.GnssSettingManager;
import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.module.wifi.NetworkManager;
import com.bytedance.bdlocation.store.LocationCache;
import com.bytedance.bdlocation.utils.LocationThreadUtils;
import com.bytedance.frameworks.baselib.network.http.f.i;
import com.bytedance.sysoptimizer.ReceiverRegisterCrashOptimizer;

import java.util.ArrayList;
import java.util.List;

public class LocationScheduler {

    public GnssSettingManager mGnssSettingManager;
    public ReduceDecider mReduceDecider;
    /**
     * Passed with mBaseLocation into each ReduceDecider that setCallback builds.
     */
    public final ILocate mThirdPartLocation;

    public final ILocate mBaseLocation;
    public ConnectManager mConnectManager;

    /**
     * Null while no location run is active; doStartLocation sets it and requestStopLocation clears
     * it on the handler thread.
     */
    public LocateState mState;
    /**
     * One ControllerTask per registered controller; getTask matches entries by reference, so a
     * controller appears at most once.
     */
    public final List<ControllerTask> mControllers;

    public Handler mHandler;

    public Context mContext;

    public final String BACKGROUND_SWITCH_TAG = "bdlocation_background_switch";
    public final String PROVIDER_STATUS_CHANGE_TAG = "bdlocation_provider_status_change";

    /**
     * Set by cancelScheduler when going to the background, so that the foreground callback knows
     * whether to restart the controllers.
     */
    public boolean isControllerPause;

    /**
     * Guards against registering or unregistering the mode-change receiver twice.
     */
    public boolean mIsRegisterLocationObserver;

    public boolean mLastLocationEnable; // Last locationService enable state
    public boolean mIsFirstBroadCast = true; // Is First BroadCast
    public BroadcastReceiver mLocationServiceObserver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The broadcast is handled on the scheduler handler, so these flags are only read and
            // written on that thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        boolean isLocationEnable = Util.isLocationEnabled();
                        // The first broadcast always uploads. Later ones upload only when the
                        // enabled state flips, so a repeated broadcast with no real change sends
                        // nothing.
                        if (mIsFirstBroadCast) {
                            SystemBaseLocationImpl.uploadDeviceStatus(mContext, PROVIDER_STATUS_CHANGE_TAG, 0);
                            mIsFirstBroadCast = false;
                        } else if (isLocationEnable != mLastLocationEnable) {
                            SystemBaseLocationImpl.uploadDeviceStatus(mContext, PROVIDER_STATUS_CHANGE_TAG, 0);
                        }
                        mLastLocationEnable = isLocationEnable;
                    } catch (Throwable t) {
                    }
                }
            });
        }
    };

    public LocationScheduler(Context context, ILocate locateThird, ILocate locateBase, ConnectManager connectManager, Looper looper) {
        mThirdPartLocation = locateThird;
        mBaseLocation = locateBase;
        mConnectManager = connectManager;
        mControllers = new ArrayList<>();
        mHandler = new Handler(looper);
        mContext = context;

        // Observers are registered before settings are fetched and the boot upload runs; all of it
        // happens on the constructing thread.
        registerBackgroundCallback();
        registerLocationServiceObserver();
        Logger.d("LocationScheduler init`");
        // fetch settings
        fetchSettings(context);

        // start upload deviceInfo task
        startUploadTask(context);

        // register network observer
        registerObserver();
    }

    public Handler getSchedulerHandler() {
        return mHandler;
    }

    public LocateState getState() {
        return mState;
    }

    public void requestStopLocation() {
        requestStopLocation(false);
    }

    private void registerObserver() {
        NetworkManager.getInstance().registerObserver(mContext);
    }

    private void unRegisterObserver() {
        NetworkManager.getInstance().unRegisterObserver(mContext);
    }

    private void registerBackgroundCallback() {
        try {
            // The callback only posts, so the background and foreground work below runs on the
            // scheduler handler and not on the provider's thread.
            BDLocationConfig.getAppBackgroundProvider().addCallback(isEnterBackground -> mHandler.post(() -> {
                try {
                    if (isEnterBackground) {
                        Logger.i("enter background");
                        // On entering the background, controllers are paused first, then request
                        // permission is dropped, the observers are detached, and every connected
                        // request is stopped.
                        cancelScheduler();
                        CrowdCollectManagers.getInstance().stopCollectTasks();
                        BDLocationConfig.setRequestLocation(false);
                        unRegisterLocationServiceObserver();
                        unRegisterObserver();
                        NetworkStatusCollectManagers.getInstance().stop();
                        stopBackgroundLocation();
                    } else {
                        Logger.i("enter foreground");
                        BDLocationConfig.setRequestLocation(false);
                        // Request permission is withheld again and given back only after the boot
                        // legitimate delay on the main looper. For example, with a delay of 3000
                        // ms, requests stay blocked for 3 s after each return to the foreground.
                        new Handler(Looper.getMainLooper()).postDelayed(
                                () -> {
                                    BDLocationConfig.setRequestLocation(true);
                                }, BDLocationConfig.getBootLegitimateTime());
                        registerLocationServiceObserver();
                        registerObserver();
                        // Controllers restart only if the background path paused them.
                        if (isControllerPause) {
                            startController();
                        }
                        SystemBaseLocationImpl.uploadDeviceStatus(mContext, BACKGROUND_SWITCH_TAG, 0);
                    }
                } catch (Throwable e) {
                }
            }));
        } catch (Exception e) {
            Logger.e("BDLocation", e);
        }
    }

    private void registerLocationServiceObserver() {
        // Listens for the system location-mode change action and marks registration so that a
        // repeated call does nothing.
        if (mContext != null && mLocationServiceObserver != null && !mIsRegisterLocationObserver) {
            final IntentFilter filter = new IntentFilter(LocationManager.MODE_CHANGED_ACTION);
            registerReceiverSafely(mContext, mLocationServiceObserver, filter);
            mIsRegisterLocationObserver = true;
        }
    }

    private void startController() {
        isControllerPause = false;
        for (ControllerTask task : mControllers) {
            task.start();
        }
    }

    private void unRegisterLocationServiceObserver() {
        // The flag is cleared even when the context or receiver is null, so a later register call
        // can run again.
        if (mIsRegisterLocationObserver) {
            if (null != mContext && null != mLocationServiceObserver) {
                mContext.unregisterReceiver(mLocationServiceObserver);
            }
            mIsRegisterLocationObserver = false;
        }
    }

    private void cancelScheduler() {
        // The pause flag is set even when there are no controllers, so a controller added later is
        // still started on the next return to the foreground.
        isControllerPause = true;
        if (mControllers.isEmpty()) {
            return;
        }
        for (ControllerTask task : mControllers) {
            task.onCancel();
        }
    }

    private void stopBackgroundLocation() {
        // Stops each request id held by the connect manager through the service singleton.
        for (int requsetId : mConnectManager.getConnects().keySet()) {
            BDLocationService.getInstance().stopLocation(requsetId);
        }
    }

    public void requestStartLocation(LocationOption option) {
        doStartLocation(option);
    }

    public static boolean equalsWithScheduleInfo(LocationOption option1, LocationOption option2) {
        // Only mode and interval are compared. Options that differ only in cache time, timeout or
        // timestamp count as equal here.
        if (option1 == option2) {
            Logger.d("LocationScheduler:equalsWithScheduleInfo option1 == option2");
            return true;
        }

        if (option1.getMode() != option2.getMode()) {
            Logger.d("LocationScheduler:equalsWithScheduleInfo option1.getMode() != option2.getMode()");
            return false;
        }

        if (option1.getInterval() != option2.getInterval()) {
            Logger.d("LocationScheduler:equalsWithScheduleInfo option1.getInterval() != option2.getInterval()");
            return false;
        }

        return true;
    }

    public void setReduceDecider(ReduceDecider mReduceDecider) {
        this.mReduceDecider = mReduceDecider;
    }

    public void setState(LocateState mState) {
        this.mState = mState;
    }

    public void requestStopLocation(boolean isStopAll) {
        mHandler.post(() -> {
            try {
                Logger.d("StopLocation");
                // Runs on the handler; if no decider has been set, the throw is swallowed and
                // mState stays as it was.
                mReduceDecider.detachAndEnd(isStopAll);
                mState = null;
            } catch (Throwable t) {
            }
        });
    }

    // Falls back to the crash optimizer when registering the receiver fails
    public static Intent registerReceiverSafely(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        try {
            return context.registerReceiver(receiver, filter);
        } catch (Exception e) {
            if (ReceiverRegisterCrashOptimizer.fixedOpen()) {
                return ReceiverRegisterCrashOptimizer.registerReceiver(receiver, filter);
            }
            // Without the optimizer switch, the original exception reaches the caller.
            throw e;
        }
    }

    public void setCallback(BDLocationClient.Callback callback) {
        // Replaces any earlier decider, so the locators given before through setLocation are not
        // carried over to the new one.
        mReduceDecider = new ReduceDecider(callback, mThirdPartLocation, mBaseLocation, this);
    }

    public void unRegisterController(IScheduleController controller) {
        ControllerTask task = getTask(controller);
        if (task == null) {
            return;
        }

        // Pending posts of the task are removed before it leaves the list, so it does not fire
        // again.
        task.onCancel();
        mControllers.remove(task);
    }

    public void forceByteLocate(final LocationOption option, final BDLocationClient.Callback callback) {
        Logger.d("LocationScheduler:forceByteLocate: " + option.toString());

        mHandler.post(() -> {
            try {
                // Every result reaches the caller first and then feeds the decider; errors go only
                // to the caller.
                BDLocationClient.Callback wrapCallback = new BDLocationClient.Callback() {
                    @Override
                    public void onError(BDLocationException locationException) {
                        callback.onError(locationException);
                    }

                    @Override
                    public void onLocationChanged(BDLocation location) {
                        callback.onLocationChanged(location);
                        mReduceDecider.onLocationChanged(location);
                    }
                };
                // The wrapper is further wrapped in a TimeoutCallback built from the same option.
                mReduceDecider.forceByteLocate(option, mHandler.getLooper(), new TimeoutCallback(wrapCallback, option));
            } catch (Throwable t) {
            }
        });
    }

    public LocationOption composeLocationOption(LocationOption stateOption, LocationOption requestOption) {
        // Null means the request needs no new schedule because mode and interval already match the
        // running state.
        if (equalsWithScheduleInfo(stateOption, requestOption)) {
            Logger.d("LocationScheduler:composeLocationOption equalsWithScheduleInfo true");
            return null;
        }

        Logger.d("LocationScheduler:composeLocationOption equalsWithScheduleInfo false");

        LocationOption composedOption = new LocationOption(stateOption);
        // A state interval of 0 or less takes the request's interval. Otherwise the shorter one
        // wins, e.g. state 3000 and request 5000 give 3000.
        if (stateOption.getInterval() > 0) {
            composedOption.setInterval(Math.min(stateOption.getInterval(), requestOption.getInterval()));
        } else {
            composedOption.setInterval(requestOption.getInterval());
        }

        // A non-empty request timestamp is carried into the composed option.
        if (TextUtils.isEmpty(requestOption.getTimeStamp())) {
            int mode = stateOption.getMode() != requestOption.getMode() ? 2 : stateOption.getMode();
            composedOption.setMode(mode);
        } else {
            composedOption.setMode(requestOption.getMode());
            composedOption.setTimeStamp(requestOption.getTimeStamp());
        }

        // The mode chosen here is the one returned: the shared mode, or 2 when the two differ,
        // e.g. modes 0 and 1 give 2.
        int mode = stateOption.getMode() == requestOption.getMode() ? stateOption.getMode() : 2;
        composedOption.setMode(mode);

        // Cache age and timeout both take the stricter (smaller) value of the two options.
        composedOption.setMaxCacheTime(Math.min(stateOption.getMaxCacheTime(), requestOption.getMaxCacheTime()));
        composedOption.setLocationTimeOutMs(Math.min(stateOption.getLocationTimeOutMs(), requestOption.getLocationTimeOutMs()));

        return composedOption;
    }

    public void setLocation(ILocate service1, ILocate service2, ILocate service3) {
        if (mReduceDecider != null) {
            mReduceDecider.setLocation(service1, service2, service3);
        }
    }

    private void doStartLocation(LocationOption option) {
        Logger.d("LocationScheduler:StartLocation: " + option.toString());

        // A run already in progress keeps its original start time. The decider is detached before
        // being attached again with the new option.
        if (mState != null) {
            Logger.d("LocationScheduler:StartLocation: state is runding,newOption start---------------");
            long starTime = mState.startTime;

            mState = new LocateState(option, starTime);

            mReduceDecider.detachAndEnd();
        } else {
            Logger.d("LocationScheduler:StartLocation: state is ready------------------");
            long starTime = System.currentTimeMillis();
            mState = new LocateState(option, starTime);
        }

        // The decider starts on the scheduler looper in both branches.
        mReduceDecider.attachAndStart(option, mHandler.getLooper());
    }

    public void registerController(IScheduleController controller) {
        ControllerTask task = getTask(controller);
        if (task != null) {
            // Re-registering a stopped controller restarts its existing task instead of adding a
            // duplicate.
            if (!task.isRun) {
                task.start();
            }
            Logger.i("Schedule controller has been registered");
            return;
        }

        // A new task starts right away, but its first run only schedules; the controller's onStart
        // comes one interval later.
        task = new ControllerTask(controller);
        mControllers.add(task);

        //regardless of whether is result,start task
        task.start();
    }

    private void fetchSettings(Context context) {
        try {
            mGnssSettingManager = new GnssSettingManager(context, 0);
            mGnssSettingManager.fetchSettings();
        } catch (Exception e) {
            Logger.e("fetch settings error", e);
        }
    }

    private void startUploadTask(Context context) {
        boolean isConnected = i.c(context);
        if (isConnected && BDLocationConfig.isReportAtStart()) {
            Logger.d("boot uploadDeviceStatus");
            SystemBaseLocationImpl.uploadDeviceStatus(mContext, "bdlocation_boot_upload_device_info", 0);
        }
    }

    private ControllerTask getTask(IScheduleController controller) {
        try {
            for (ControllerTask task : mControllers) {
                if (task == null) {
                    continue;
                }

                if (task.getController() == controller) {
                    return task;
                }
            }
        } catch (Exception e) {
            Logger.e("getTask error", e);
        }
        return null;
    }

    public void resetControllerIntervalMs(long controllerIntervalMs) {
        if (mControllers.isEmpty()) {
            return;
        }

        for (ControllerTask task : mControllers) {
            if (task == null) {
                continue;
            }
            task.resetIntervalMs(controllerIntervalMs);
        }
    }

    private boolean isDeviceStatusChange(Context context) {
        boolean isChanged = false;
        LocationCache locationCache = BDLocationService.getInstance().getCaches();
        int curPermission = Util.checkLocationPermissions(context);
        int preLocationPermission = locationCache.getLocationPermission();

        int curLocationMode = Util.getLocationMode(context);
        int prlocationMode = locationCache.getLocationMode();

        if (prlocationMode != curLocationMode) {
            if (curLocationMode == 1) {
                locationCache.clearLocalLocationCache();

            }
            locationCache.setLocationMode(curLocationMode);
            isChanged = true;
        }

        if (curPermission != preLocationPermission) {
            if (curPermission == 71) {
                locationCache.clearLocalLocationCache();
            }
            locationCache.setLocationPermission(curPermission);
            isChanged = true;
        }

        return isChanged;
    }

    /**
     * Holds a new LocationOption built from the given one, so later changes to the caller's object
     * through its setters do not reach this state.
     */
    public static class LocateState {
        public final LocationOption option;
        public final long startTime;

        public LocateState(LocationOption option, long startTime) {
            this.option = new LocationOption(option);
            Logger.d("LocationScheduler:LocateState:option mode" + option.getMode());
            this.startTime = startTime;
        }
    }

    /**
     * Polls a controller on the poll-upload worker looper by posting itself again with a delay of
     * the controller's current interval.
     */
    public class ControllerTask implements Runnable {
        public IScheduleController mController;
        public long lastScheduleTimeMs;
        public volatile boolean isRun;
        public volatile boolean isFirst = true;
        public Handler controllerTaskHandler;

        public ControllerTask(IScheduleController controller) {
            Looper pollUploadWorker = LocationThreadUtils.getPollUploadWorker();
            controllerTaskHandler = new Handler(pollUploadWorker);
            mController = controller;
        }

        public IScheduleController getController() {
            return mController;
        }

        public void onCancel() {
            Logger.d("BDLocation_LocationScheduler_pollupload:onCancel");
            // Removes every pending run of this task; isRun false lets a later start schedule
            // again.
            controllerTaskHandler.removeCallbacksAndMessages(null);
            isRun = false;
        }

        public synchronized void start() {
            Logger.d("BDLocation_LocationScheduler_pollupload:ControllerTask start isRun:" + isRun);
            // The synchronized check keeps concurrent start calls from scheduling two loops.
            if (isRun) {
                return;
            }
            isFirst = true;
            isRun = true;
            run();
        }

        @Override
        public void run() {
            long currentTimeMs = System.currentTimeMillis();
            long intervalMs = mController.getIntervalMs();
            Logger.d("BDLocation_LocationScheduler_pollupload:ControllerTask intervalMs:" + intervalMs + "---currentTimeMs:" + currentTimeMs + "---lastScheduleTimeMs:" + lastScheduleTimeMs);
            // Clears pending posts when this run comes earlier than one interval after the last
            // onStart, before posting again below.
            if (currentTimeMs - lastScheduleTimeMs < intervalMs) {
                Logger.d("BDLocation_LocationScheduler_pollupload:ControllerTask is exception");
                controllerTaskHandler.removeCallbacksAndMessages(null);
            }
            // The run made by start only schedules. For example, start at t=0 with interval 60000
            // posts a run at 60000; that run calls onStart and sets lastScheduleTimeMs to 60000.
            if (!isFirst) {
                mController.onStart();
                lastScheduleTimeMs = currentTimeMs;
            }
            //  重新post，为了动态修改间隔
            isFirst = false;
            // The delay is read from the controller on every run, so a changed getIntervalMs takes
            // effect from the next post.
            controllerTaskHandler.postDelayed(this, intervalMs);
        }

        /**
         * Only the next delay uses the given value. Later runs go back to
         * mController.getIntervalMs(). A stopped task is left alone.
         */
        public void resetIntervalMs(long intervalMs) {
            if (isRun) {
                Logger.d("BDLocation_LocationScheduler_pollupload resetIntervalMs intervalMs：" + intervalMs);
                controllerTaskHandler.removeCallbacksAndMessages(null);
                controllerTaskHandler.postDelayed(this, intervalMs);
            }
        }
    }
}
