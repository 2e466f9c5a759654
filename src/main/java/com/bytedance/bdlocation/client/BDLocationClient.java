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

/**
 * Locates the device through the system location service, and resolves the fix to its place
 * with the system geocoder.
 */
public class BDLocationClient {
    private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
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
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TraceCallback traceCallback;
    private LocationListener pendingListener;

    public BDLocationClient(String sdkName) {
        this.sdkName = sdkName;
    }

    public void setTraceCallback(TraceCallback traceCallback) {
        this.traceCallback = traceCallback;
    }

    public BDLocation getLastKnowLocation() {
        return getLastKnowLocation(null);
    }

    /**
     * The newest fix any provider holds, or null when there is none or locating is not allowed.
     */
    public BDLocation getLastKnowLocation(Cert cert) {
        LocationManager manager = getLocationManager();
        if (manager == null || checkAllowed() != null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : PROVIDERS) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            Logger.e("getLastKnowLocation", e);
            return null;
        }
        if (best == null) {
            return null;
        }
        BDLocation location = new BDLocation(best, sdkName);
        location.setCache(true);
        return location;
    }

    /**
     * Asks for one fresh fix; the callback hears it, or the error, on the main thread.
     */
    public void getLocation(final Callback callback, Cert cert) {
        final String method = "getLocation";
        if (traceCallback != null) {
            traceCallback.onStart(new LocationTrace(method));
            traceCallback.onLocateStart(method);
        }
        BDLocationException error = checkAllowed();
        final LocationManager manager = getLocationManager();
        if (error == null && manager == null) {
            error = new BDLocationException("No location service", sdkName, "2");
        }
        if (error != null) {
            deliverError(method, error, callback);
            return;
        }
        final String provider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) ? LocationManager.NETWORK_PROVIDER : LocationManager.GPS_PROVIDER;
        stopLocation();
        pendingListener = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                stopLocation();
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
                stopLocation();
                deliverError(method, new BDLocationException("Location provider disabled", sdkName, "3"), callback);
            }
        };
        try {
            manager.requestSingleUpdate(provider, pendingListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            pendingListener = null;
            deliverError(method, new BDLocationException("No Location Permission", sdkName, "1", e), callback);
        }
    }

    public void stopLocation() {
        LocationManager manager = getLocationManager();
        if (manager != null && pendingListener != null) {
            manager.removeUpdates(pendingListener);
        }
        pendingListener = null;
    }

    public void requestLocationPermissionWithCert(Activity activity, Cert cert, RequestPermissionUtils.OnPermissionListener listener) {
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
        if (context == null) {
            return new BDLocationException("BDLocationConfig is not initialized", sdkName, "4");
        }
        ILocationHostInfo hostInfo = BDLocationConfig.getHostInfo();
        if (hostInfo != null && !hostInfo.isPrivacyConfirmed()) {
            return new BDLocationException("Privacy policy is not confirmed", sdkName, "5");
        }
        if (BDLocationConfig.isRestricted()) {
            return new BDLocationException("Location is restricted", sdkName, "6");
        }
        List<String> denied = RequestPermissionUtils.getDeniedPermissions(context, LOCATION_PERMISSIONS);
        if (denied != null && denied.size() == LOCATION_PERMISSIONS.length) {
            return new BDLocationException("No Location Permission", sdkName, "1");
        }
        return null;
    }

    /**
     * Fills in the place of the fix off the main thread, then hands it to the callback.
     */
    private void resolve(final String method, final BDLocation location, final Callback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                location.locationMs = System.currentTimeMillis();
                try {
                    if (Geocoder.isPresent()) {
                        List<Address> addresses = new Geocoder(BDLocationConfig.getContext(), BDLocationConfig.getLocale()).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                        if (addresses != null && !addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            location.country = address.getCountryName();
                            location.administrativeArea = address.getAdminArea();
                            location.city = address.getLocality();
                            location.district = address.getSubLocality();
                            location.address = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : null;
                        }
                    }
                } catch (Exception e) {
                    Logger.e("geocode", e);
                }
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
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
        try {
            category.put("sdk_name", sdkName);
            if (error != null) {
                category.put("error_code", error.getCode());
            }
        } catch (JSONException ignored) {
        }
        monitor.monitorStatusAndEvent("bd_location_result", success ? 0 : 1, null, category, null);
    }
}
