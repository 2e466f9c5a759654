/*
 * Serves one-shot locates on the system LocationManager. getLocation(Callback, Cert) wraps the
 * callback in a numbered TimeoutCallback, checks that locating is allowed, answers from a young
 * enough last known fix when the option permits, and otherwise registers a single-update listener
 * on the main looper. A fix goes to resolve, which geocodes on its own thread and then posts to
 * the main handler; failures go to deliverError, which posts as well, so monitor, trace and
 * callback run on the main thread. pendingListener and pendingRequest track the one outstanding
 * system request; getLocationCert blocks a worker thread on a latch.
 */
package com.bytedance.bdlocation.client;

import android.app.Activity;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bytedance.bdlocation.BDLocation;
import com.bytedance.bdlocation.Util;
import com.bytedance.bdlocation.callback.TimeoutCallback;
import com.bytedance.bdlocation.intf.ILocationHostInfo;
import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.monitor.IMonitor;
import com.bytedance.bdlocation.trace.LocationTrace;
import com.bytedance.bdlocation.trace.TraceCallback;
import com.bytedance.bdlocation.utils.permissionutils.RequestPermissionUtils;
import com.bytedance.bpea.basics.Cert;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * Locates the device through the system location service, and resolves the fix to its place
 * with the system geocoder.
 */
public class BDLocationClient {
    /**
     * checkAllowed rejects only when every entry here is denied, so coarse permission alone lets a
     * locate go ahead.
     */
    private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
    /**
     * Every provider here is asked for its last known fix; a fresh request uses only network or
     * GPS.
     */
    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER};

    public interface Callback {
        void onLocationChanged(BDLocation location);

        void onError(BDLocationException error);
    }

    /** Told of every new fix of a continuous location. */
    public interface LocationNotification {
        void onLocationChanged(BDLocation location);
    }

    private final String sdkName;
    /**
     * Every outcome is posted here so trace and callbacks run on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TraceCallback traceCallback;
    /**
     * The listener the system holds for this client, at most one; cleared when it is stopped or
     * its registration fails.
     */
    private volatile LocationListener pendingListener;
    /**
     * Number of the request that registered pendingListener, compared by the time-out so that it
     * stops only its own listener.
     */
    private volatile int pendingRequest;
    private LocationOption option = new LocationOption();
    /**
     * Raised by each getLocation call, including ones that end at once in an error or a cached
     * fix.
     */
    private volatile int requestCount;

    public BDLocationClient(String sdkName) {
        this.sdkName = sdkName;
    }

    public void setTraceCallback(TraceCallback traceCallback) {
        this.traceCallback = traceCallback;
    }

    /**
     * Back to a fresh option: no cache, the longest time-out, every mode at 0.
     */
    public void reset() {
        option = new LocationOption();
    }

    public void setLocationMode(int mode) {
        option.setMode(mode);
    }

    public void setLocationInterval(long interval) {
        option.setInterval(interval);
    }

    public void setLocateAccuracy(int locateAccuracy) {
        option.setLocateAccuracy(locateAccuracy);
    }

    public void setGeocodeMode(int geocodeMode) {
        option.setGeocodeMode(geocodeMode);
    }

    public void setTriggerType(int triggerType) {
        option.setTriggerType(triggerType);
    }

    public void setTimeStamp(String timeStamp) {
        option.setTimeStamp(timeStamp);
    }

    /**
     * How long a locate may wait for its fix; 0 or less, or more than
     * BDLocationConfig.getMaxLocationTimeMs(), means that maximum.
     */
    public void setLocationTimeOut(long timeOutMs) {
        option.setLocationTimeOutMs(timeOutMs);
    }

    /**
     * How old (ms) a last known fix may be to answer a locate without asking for a fresh one; 0
     * always asks.
     */
    public void setMaxCacheTime(long maxCacheTime) {
        option.setMaxCacheTime(maxCacheTime);
    }

    /**
     * How old (ms) a last known fix may be to answer a locate that failed; 0 reports the failure.
     */
    public void setMaxCacheTimeForLocateFail(long maxCacheTime) {
        option.setMaxCacheTimeForLocateFail(maxCacheTime);
    }

    public BDLocation getLastKnowLocation() {
        return getLastKnowLocation(null);
    }

    /**
     * The newest fix any provider holds, or null when there is none or locating is not allowed.
     */
    public BDLocation getLastKnowLocation(Cert cert) {
        LocationManager manager = getLocationManager();
        // Disallowed locating gives null rather than an error, the same as having no fix.
        if (manager == null || checkAllowed() != null) {
            return null;
        }
        Location best = null;
        for (String provider : PROVIDERS) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                // Only a strictly newer time replaces best, so on a tie the provider earlier in
                // PROVIDERS (GPS, then network, then passive) wins.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                Logger.e("getLastKnowLocation", e);
            }
        }
        if (best == null) {
            return null;
        }
        BDLocation location = new BDLocation(best, sdkName);
        // Marked cached; its locationMs is the fix's own time from the copy constructor.
        location.setCache(true);
        return location;
    }

    public void getLocation(Callback callback) {
        getLocation(callback, null);
    }

    /**
     * Locates and waits for the fix. The outcome arrives on the main thread, so this must be
     * called from another one.
     */
    public BDLocation getLocation() throws BDLocationException {
        return getLocationCert(null);
    }

    public BDLocation getLocationCert(Cert cert) throws BDLocationException {
        // Reported with code "7": awaiting here would block the looper that must run the callback,
        // so the latch would never be counted down.
        if (Util.isMainThread()) {
            throw new BDLocationException("Waiting for a location on the main thread", sdkName, "7");
        }
        final CountDownLatch latch = new CountDownLatch(1);
        // One-element arrays let the anonymous callback hand back its outcome; countDown before
        // await orders the write before the read.
        final BDLocation[] location = new BDLocation[1];
        final BDLocationException[] error = new BDLocationException[1];
        // The time-out of getLocation makes sure one of the two is called.
        getLocation(new Callback() {
            @Override
            public void onLocationChanged(BDLocation result) {
                location[0] = result;
                latch.countDown();
            }

            @Override
            public void onError(BDLocationException exception) {
                error[0] = exception;
                latch.countDown();
            }
        }, cert);
        try {
            latch.await();
        } catch (InterruptedException e) {
            // Restores the interrupt flag before reporting code "8".
            Thread.currentThread().interrupt();
            throw new BDLocationException("Interrupted while locating", sdkName, "8", e);
        }
        // An error wins; otherwise the fix is returned as the callback received it.
        if (error[0] != null) {
            throw error[0];
        }
        return location[0];
    }

    /**
     * Asks for one fresh fix, or takes a last known one young enough for the option; the callback
     * hears it, the error, or a time-out, once, on the main thread.
     */
    public void getLocation(Callback requestCallback, final Cert cert) {
        final String method = "getLocation";
        // Wrapped before any check, so even an immediate error or cached answer goes through the
        // time-out callback and takes a request number.
        final Callback callback = withTimeout(requestCallback, cert);
        if (traceCallback != null) {
            traceCallback.onStart(new LocationTrace(method));
            traceCallback.onLocateStart(method);
        }
        BDLocationException error = checkAllowed();
        final LocationManager manager = getLocationManager();
        // A permission or init error is reported first; code "2" only when locating is allowed but
        // the system has no location service.
        if (error == null && manager == null) {
            error = new BDLocationException("No location service", sdkName, "2");
        }
        if (error != null) {
            deliverError(method, error, callback);
            return;
        }
        // With maxCacheTime 0 nothing is reused; with 60000 and a last fix 30 s old, that fix is
        // geocoded and delivered without a request.
        BDLocation cached = getCachedLocation(option.getMaxCacheTime(), cert);
        if (cached != null) {
            resolve(method, cached, callback);
            return;
        }
        // Network is preferred when it is enabled; otherwise GPS.
        final String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        // Cancels the previous request's listener so only one stays registered; that earlier
        // caller then hears only from its time-out.
        stopLocation();
        pendingRequest = requestCount;
        pendingListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Stops this listener itself rather than pendingListener, so a newer request's
                // listener stays registered.
                stopListener(this);
                resolve(method, new BDLocation(location, sdkName), callback);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
                // Disabling the provider ends the request with code "3".
                stopListener(this);
                deliverError(method, new BDLocationException("Location provider disabled", sdkName, "3"), callback);
            }
        };
        try {
            // The main looper makes the listener's callbacks run on the main thread.
            manager.requestSingleUpdate(provider, pendingListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // Nothing got registered, so nothing is left to stop; both exceptions are reported as
            // code "1".
            pendingListener = null;
            deliverError(method, new BDLocationException("No Location Permission", sdkName, "1", e), callback);
        }
    }

    /**
     * Gives the request one outcome within its time-out; a failure is answered with a last known
     * fix when the option allows one that old.
     */
    private Callback withTimeout(final Callback callback, final Cert cert) {
        // Captured for this request and compared with pendingRequest when the time-out fires.
        final int request = ++requestCount;
        final long failCacheTime = option.getMaxCacheTimeForLocateFail();
        Callback target = callback;
        // Fallback only with a positive fail cache time and a callback: a last known fix up to
        // that age, e.g. 300000 ms for five minutes, replaces the error and is passed on as is,
        // without the place lookup of resolve.
        if (failCacheTime > 0 && callback != null) {
            target = new Callback() {
                @Override
                public void onLocationChanged(BDLocation location) {
                    callback.onLocationChanged(location);
                }

                @Override
                public void onError(BDLocationException error) {
                    BDLocation cached = getCachedLocation(failCacheTime, cert);
                    if (cached != null) {
                        callback.onLocationChanged(cached);
                    } else {
                        callback.onError(error);
                    }
                }
            };
        }
        // A separate option carries this request's clamped time-out and trace, leaving the
        // client's own setting as the caller set it.
        LocationOption requestOption = new LocationOption(option);
        long timeout = requestOption.getLocationTimeOutMs();
        long maxTime = BDLocationConfig.getMaxLocationTimeMs();
        // Clamped to the config maximum: with a maximum of 30000, both 0 and 45000 give 30000, and
        // 5000 stays 5000.
        requestOption.setLocationTimeOutMs(timeout > 0 && timeout < maxTime ? timeout : maxTime);
        requestOption.setTrace(new LocationTrace("getLocation"));
        TimeoutCallback timeoutCallback = new TimeoutCallback(target, requestOption);
        timeoutCallback.setLocationClient(new TimeoutCallback.TimeoutClient() {
            @Override
            public void onTimeout() {
                // Only this request's own listener is stopped; a newer one is left running.
                if (request == pendingRequest) {
                    stopLocation();
                }
            }
        });
        return timeoutCallback;
    }

    /**
     * The last known fix when it is at most maxAge ms old; null otherwise, and always for a
     * maxAge of 0 or less.
     */
    private BDLocation getCachedLocation(long maxAge, Cert cert) {
        if (maxAge <= 0) {
            return null;
        }
        BDLocation location = getLastKnowLocation(cert);
        // Age is now minus the fix's own time: with maxAge 60000, a fix 61 s old is refused.
        if (location == null || System.currentTimeMillis() - location.getTime() > maxAge) {
            return null;
        }
        return location;
    }

    /**
     * Synchronized with stopLocation so that removing a listener and clearing pendingListener do
     * not interleave with a cancel.
     */
    private synchronized void stopListener(LocationListener listener) {
        LocationManager manager = getLocationManager();
        if (manager != null) {
            manager.removeUpdates(listener);
        }
        if (pendingListener == listener) {
            pendingListener = null;
        }
    }

    public synchronized void stopLocation() {
        LocationManager manager = getLocationManager();
        if (manager != null && pendingListener != null) {
            manager.removeUpdates(pendingListener);
        }
        pendingListener = null;
    }

    public void requestLocationPermissionWithCert(Activity activity, Cert cert, RequestPermissionUtils.OnPermissionListener listener) {
        // Asks for both location permissions under request code 1.
        RequestPermissionUtils.requestPermissionsLimited(activity, 1, LOCATION_PERMISSIONS, listener);
    }

    private LocationManager getLocationManager() {
        Context context = BDLocationConfig.getContext();
        return context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Why locating is not allowed now, or null when it is.
     */
    private BDLocationException checkAllowed() {
        Context context = BDLocationConfig.getContext();
        // Checked in this order: no context gives "4", an unconfirmed privacy policy "5" (only
        // when host info is set), every permission denied "1".
        if (context == null) {
            return new BDLocationException("BDLocationConfig is not initialized", sdkName, "4");
        }
        ILocationHostInfo hostInfo = BDLocationConfig.getHostInfo();
        if (hostInfo != null && !hostInfo.isPrivacyConfirmed()) {
            return new BDLocationException("Privacy policy is not confirmed", sdkName, "5");
        }
        List<String> denied = RequestPermissionUtils.getDeniedPermissions(context, LOCATION_PERMISSIONS);
        // A null list of denied permissions counts as allowed.
        if (denied != null && denied.size() == LOCATION_PERMISSIONS.length) {
            return new BDLocationException("No Location Permission", sdkName, "1");
        }
        return null;
    }

    /**
     * Fills in the place of the fix off the main thread, then hands it to the callback.
     */
    private void resolve(final String method, final BDLocation location, final Callback callback) {
        // A fresh thread for each fix, since Geocoder.getFromLocation blocks on I/O.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Overwrites the fix's own time with the time it was resolved.
                location.locationMs = System.currentTimeMillis();
                try {
                    if (Geocoder.isPresent()) {
                        // At most one address, in the locale the config gives.
                        List<Address> addresses = new Geocoder(BDLocationConfig.getContext(), BDLocationConfig.getLocale()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            location.country = address.getCountryName();
                            location.administrativeArea = address.getAdminArea();
                            location.city = address.getLocality();
                            location.district = address.getSubLocality();
                            // getMaxAddressLineIndex is -1 when the address has no lines, which
                            // leaves address null.
                            location.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                        }
                    }
                } catch (Exception e) {
                    // A failed lookup only loses the place; the fix is still delivered.
                    Logger.e("geocode", e);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Monitor first, then trace, then the caller's callback.
                        monitor(true, null);
                        if (traceCallback != null) {
                            traceCallback.onLocateChange(method, location);
                            traceCallback.onLocationChanged(location);
                            traceCallback.onLocateStop(method);
                            traceCallback.onStop();
                        }
                        if (callback != null) {
                            callback.onLocationChanged(location);
                        }
                    }
                });
            }
        }, "BDLocationClient").start();
    }

    private void deliverError(final String method, final BDLocationException error, final Callback callback) {
        // Logged on the calling thread, before the main-thread delivery.
        Logger.i(sdkName + " " + method + " failed: " + error.getDetailMessage());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                monitor(false, error);
                if (traceCallback != null) {
                    traceCallback.onLocateError(method, error);
                    traceCallback.onError(error);
                    traceCallback.onLocateStop(method);
                    traceCallback.onStop();
                }
                if (callback != null) {
                    callback.onError(error);
                }
            }
        });
    }

    private void monitor(boolean success, BDLocationException error) {
        IMonitor monitor = BDLocationConfig.getLocationMonitor();
        if (monitor == null) {
            return;
        }
        JSONObject category = new JSONObject();
        // A JSON failure leaves whatever keys were put before it.
        try {
            category.put("sdk_name", sdkName);
            if (error != null) {
                category.put("error_code", error.getCode());
            }
        } catch (JSONException ignored) {
        }
        // Status 0 for success and 1 for failure, with the sdk name and, on failure, the error
        // code as category.
        monitor.monitorStatusAndEvent("bd_location_result", success ? 0 : 1, null, category, null);
    }
}
