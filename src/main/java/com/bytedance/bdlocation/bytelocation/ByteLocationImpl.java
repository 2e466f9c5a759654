/*
 * Adapts the SDK LocationClient to the BaseLocate interface. It builds a client from a
 * LocationOption and the global settings, starts it, and turns each SDK result into a BDLocation
 * or a BDLocationException, delivered on a caller-given Looper. The one-shot path uses a fresh
 * client with a lambda listener and releases it after the first result or the stop hook. The
 * continuous path keeps the client, callback, option and handler in fields and receives results
 * through onLocationChanged. The geocode, conversion and POI/AOI overrides return false or null,
 * so address data comes only from the SDK result.
 */
package com.bytedance.bdlocation.bytelocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.bdlocation.BDLocation;
import com.bytedance.bdlocation.BaseLocate;
import com.bytedance.bdlocation.PoiInfoEntity;
import com.bytedance.bdlocation.Util;
import com.bytedance.bdlocation.callback.TimeoutCallback;
import com.bytedance.bdlocation.client.BDLocationClient;
import com.bytedance.bdlocation.client.BDLocationConfig;
import com.bytedance.bdlocation.client.BDLocationException;
import com.bytedance.bdlocation.client.BDPoint;
import com.bytedance.bdlocation.client.LocationOption;
import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.netwok.model.Aoi;
import com.bytedance.bdlocation.netwok.model.Poi;
import com.bytedance.bdlocation.service.QPSController;
import com.bytedance.bdlocation.trace.LocationTrace;
import com.bytedance.location.sdk.client.ByteResult;
import com.bytedance.location.sdk.client.HttpClient;
import com.bytedance.location.sdk.client.LocationClient;
import com.bytedance.location.sdk.client.LocationData;
import com.bytedance.location.sdk.client.LocationListener2;
import com.bytedance.location.sdk.client.LocationOption2;
import com.bytedance.location.sdk.client.config.LocationConfig;
import com.bytedance.location.sdk.data.net.entity.Poi2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ByteLocationImpl extends BaseLocate implements LocationListener2 {

    /**
     * These fields are set by startLocation; stopLocation clears the client and the handler.
     * onLocationChanged reads mHandler, mOption and mCallback, and a null mHandler means no
     * continuous session is running.
     */
    public LocationClient mLocationClient;
    public BDLocationClient.Callback mCallback;
    public LocationOption mOption;
    public Locale mLocale;
    public Handler mHandler;

    public ByteLocationImpl(Context context, QPSController qpsController) {
        super(context, qpsController);
    }

    @Override
    public String getLocateName() {
        return "ByteLocation";
    }

    @Override
    public boolean needGeocode(BDLocation location, LocationOption option) {
        // Address fields are filled by transform from the SDK result, so no separate geocode step
        // is requested.
        return false;
    }

    /**
     * This locator offers no reverse geocoding, coordinate conversion or POI/AOI lookup, and each
     * of these overrides returns null.
     */
    @Override
    public BDLocation geocode(BDPoint bdPoint, String coordinate) {
        return null;
    }

    @Override
    public BDPoint convertGCJ02(BDPoint location) {
        return null;
    }

    @Override
    public List<Poi> getPoiSync(BDPoint point, String coordinateSystem) {
        return null;
    }

    @Override
    public List<Aoi> getAoiSync(BDPoint point, String coordinateSystem) {
        return null;
    }

    @Override
    public void setLocale(Locale locale) {
        // The locale is read only in buildClient, so it affects clients built after this call and
        // not one already running.
        mLocale = locale;
    }

    @Override
    public void startLocationOnce(LocationOption option, Looper looper, TimeoutCallback callback) {
        Logger.d("ByteLocationImpl:location startLocationOnce");
        // Each one-shot request gets its own client, separate from mLocationClient, so it does not
        // disturb a continuous session's fields.
        LocationClient locationClient = buildClient(option);
        locationClient.addListener((byteResult, byteLocation) -> {
            // The SDK listener posts to a Handler on the caller's looper, so conversion and
            // callbacks run on that thread.
            new Handler(looper).post(() -> {
                try {
                    // The client is released before the result is handled, so a throw below still
                    // leaves it stopped.
                    stopOnceLocation(locationClient);
                    Logger.d("ByteLocationImpl:location startLocationOnce locateListener success" + byteResult.isSuccess());
                    if (byteResult.isSuccess()) {
                        BDLocation bdLocation = ByteLocationImpl.transform(byteLocation, option);
                        geocodeAndCallback(bdLocation, option, callback);
                    } else {
                        // On failure the controller is told first, then the caller, then the trace
                        // if the option carries one.
                        BDLocationException bdLocationException = mapBDException(byteResult.code, byteResult.message);
                        mController.callbackError(bdLocationException);
                        callback.onError(bdLocationException);
                        LocationTrace locationTrace = option.getTrace();
                        if (locationTrace != null) {
                            locationTrace.onLocateError("ByteLocation", bdLocationException);
                        }
                    }
                } catch (Throwable e) {
                    // Any throw from conversion or callbacks is reported as an error built from
                    // the SDK code and the exception text. A code outside mapBDException's known
                    // values yields code "42".
                    Logger.d("ByteLocationImpl:location startLocationOnce handle result failed" + e);
                    try {
                        // A second failure here is swallowed so nothing propagates into the
                        // looper.
                        callback.onError(mapBDException(byteResult.code, String.valueOf(e)));
                    } catch (Throwable ignored) {
                    }
                }

            });
        });
        locationClient.startLocation();

        LocationTrace locationTrace = option.getTrace();
        if (locationTrace != null) {
            locationTrace.onLocateStart("ByteLocation");
        }

        // The runnable handed to the callback ends tracing and releases this request's client; its
        // log line marks it as the timeout path.
        callback.setLocationClient(() -> {
            Logger.d("ByteLocationImpl:location startLocationOnce timeout");
            if (locationTrace != null) {
                locationTrace.onLocateStop("ByteLocation");
            }
            stopOnceLocation(locationClient);
        });

    }

    private void stopOnceLocation(LocationClient locationClient) {
        if (locationClient != null) {
            // Re-pointing the listener at this object detaches the one-shot lambda before release.
            locationClient.setListener(this);
            locationClient.release();
        }
        Logger.d("ByteLocationImpl:location stopOnceLocation");
    }

    @Override
    public void startLocation(BDLocationClient.Callback callback, LocationOption option, Looper looper) {
        // The fields are set before the client starts, so onLocationChanged already finds a
        // handler and callback when the first result arrives.
        mCallback = callback;
        mOption = option;
        mHandler = new Handler(looper);
        mLocationClient = buildClient(option);
        mLocationClient.addListener(this);
        mLocationClient.startLocation();
        onLocateStart("ByteLocation");
        Logger.d("ByteLocationImpl:location startLocation");
    }

    @Override
    public void stopLocation() {
        Logger.d("ByteLocationImpl:location stopLocation");
        // The client is taken into a local and the fields are nulled before release. A result
        // arriving during release then hits onLocationChanged's null-handler check and is dropped.
        LocationClient locationClient = mLocationClient;
        mLocationClient = null;
        mHandler = null;
        if (locationClient != null) {
            locationClient.setListener(this);
            locationClient.release();
        }
        onLocateStop("ByteLocation");
    }

    private LocationOption2.LocationStrategy transLocationModel(LocationOption option) {
        // Mode 0 maps to Battery_Saving and 1 to Device_Sensors; any other value, such as 2 or -1,
        // gets Hight_Accuracy.
        int mode = option.getMode();
        if (mode == 0) {
            return LocationOption2.LocationStrategy.Battery_Saving;
        } else if (mode == 1) {
            return LocationOption2.LocationStrategy.Device_Sensors;
        } else {
            // 默认是高精度模式
            return LocationOption2.LocationStrategy.Hight_Accuracy;
        }
    }

    private LocationClient buildClient(LocationOption option) {
        LocationOption2 locationOption2 = new LocationOption2();

        int geocodeMode1 = ByteLocationConfig.getGeocodeMode();
        int geocodeMode2 = -1;
        if (option != null) {
            geocodeMode2 = option.geocodeMode();
        }

        // the globally configured geocode mode takes precedence over the option's
        if(geocodeMode1 != -1) {
            // Example: global -1 with option 0 gives 0; global -1 with option 2 gives 1; global 3
            // gives 3 whatever the option holds.
            locationOption2.accuracyLevel = geocodeMode1;
        } else if(geocodeMode2 == 0) {
            locationOption2.accuracyLevel = 0;
        } else  {
            locationOption2.accuracyLevel = 1;
        }

        // The language tag comes from the locale set through setLocale, or from the device default
        // when none was set.
        if (mLocale != null) {
            locationOption2.name = Util.languageTag(mLocale);
        } else {
            locationOption2.name = Util.languageTag(Locale.getDefault());
        }

        // Each option value is copied into the SDK field on the same line; the pairing is
        // positional, so changing either side means checking this block.
        locationOption2.setInterval(option.getInterval());
        locationOption2.strategy = transLocationModel(option);
        locationOption2.cacheable = option.isIndoor();
        locationOption2.offlineAllowed = option.isRequestAoi();
        locationOption2.once = option.isRequestPoi();
        locationOption2.provider = option.getPoiBizInfo();
        locationOption2.timeoutMillis = option.getMaxCacheTime();
        locationOption2.triggerType = option.getTriggerType();

        Context context = BDLocationConfig.getContext();

        // Logging is on only when the channel is not Chinese, HTTPS is always required, and the
        // base URL comes from the global BDLocationConfig.
        LocationClient.Builder builder = new LocationClient.Builder(context)
                .setLogEnabled(!BDLocationConfig.isChineseChannel())
                .setHttpsRequired(true)
                .setBaseUrl(BDLocationConfig.getBaseUrl());

        HttpClient httpClient = ByteLocationConfig.getHttpClient();
        String jsonConfig = ByteLocationConfig.getJsonConfig();
        // The HTTP client and JSON config are optional overrides. A null client, or a null or
        // empty config string, leaves the builder's own settings in place.
        if (httpClient != null) {
            builder.setHttpClient(httpClient);
        }

        if (!TextUtils.isEmpty(jsonConfig)) {
            builder.setConfig(LocationConfig.fromJson(jsonConfig));
        }
        LocationClient client = builder.build();

        // The option is applied after build, so every client returned here already carries it
        // before startLocation runs.
        client.setOption(locationOption2);
        return client;
    }

    @Override
    public void onLocationChanged(final ByteResult byteResult, final LocationData byteLocation) {
        // A null handler means stopLocation has run or startLocation never did, so the result is
        // dropped without logging.
        if (mHandler == null) {
            return;
        }

        Logger.d("ByteLocationImpl:location onLocationChanged" + ".run success:" + byteResult.isSuccess());

        try {
            // The runnable reads mOption and mCallback when it runs on the looper, not when it is
            // posted.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (byteResult.isSuccess()) {
                            BDLocation bdLocation = ByteLocationImpl.transform(byteLocation, mOption);
                            geocodeAndCallback(bdLocation, mOption, mCallback);
                        } else {
                            BDLocationException bdLocationException = mapBDException(byteResult.code, byteResult.message);
                            mController.callbackError(bdLocationException);
                            mCallback.onError(bdLocationException);
                            onLocateError("ByteLocation", bdLocationException);
                        }
                    } catch (Throwable e) {
                        Logger.d("ByteLocationImpl:location onLocationChanged handle result failed" + e);
                        try {
                            mCallback.onError(mapBDException(byteResult.code, String.valueOf(e)));
                        } catch (Throwable ignored) {
                        }
                    }
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Codes 100, 101 and -11 to -14 map to fixed messages with codes "30", "1", "44", "46", "48"
     * and "50". Any other code keeps the SDK message, gets code "42" and carries the message as a
     * "locate_fail_reason" extra. Example: code 7 with message "x" gives ("x", "ByteLocation",
     * "42") plus that extra.
     */
    public BDLocationException mapBDException(int byteErrorCode, String byteErrorMessage) {
        BDLocationException bdLocationException;
        if (byteErrorCode == 100) {
            bdLocationException = new BDLocationException("No Location Permission",
                    "ByteLocation", "30");
        } else if (byteErrorCode == 101) {
            bdLocationException = new BDLocationException("定位服务没有开启，请在设置中打开定位服务开关",
                    "ByteLocation", "1");
        } else if (byteErrorCode == -11) {
            bdLocationException = new BDLocationException("自建定位没有允许使用Wi-Fi，请检查初始化配置",
                    "ByteLocation", "44");
        } else if (byteErrorCode == -12) {
            bdLocationException = new BDLocationException("没有精准定位权限，请授予应用对应权限",
                    "ByteLocation", "46");
        } else if (byteErrorCode == -13) {
            bdLocationException = new BDLocationException("没有改变Wi-Fi状态权限，请授予应用对应权限",
                    "ByteLocation", "48");
        } else if (byteErrorCode == -14) {
            bdLocationException = new BDLocationException("扫描Wi-Fi得到的结果为空",
                    "ByteLocation", "50");
        } else {
            bdLocationException = new BDLocationException(byteErrorMessage,
                    "ByteLocation", "42");
            bdLocationException.addExtra("locate_fail_reason", byteErrorMessage);
        }
        return bdLocationException;
    }

    // maps the SDK's location type to the BDLocation type
    public static int transByteTypeToBDType(int bytetype) {
        Logger.v("LocationHttp1","byteLocationTpe:"+bytetype);
        // SDK types 10, 6, 1, 2 and 5 become 1, 6, 2, 3 and 7; anything else, such as 3, becomes
        // 0.
        if (bytetype == 10) {
            return 1;
        } else if (bytetype == 6) {
            return 6;
        } else if (bytetype == 1) {
            return 2;
        } else if (bytetype == 2) {
            return 3;
        } else if (bytetype == 5) {
            return 7;
        } else {
            return 0;
        }
    }

    public static BDLocation transform(LocationData byteLocation, LocationOption mOption) {
        // Both names are "ByteLocation". The geocode SDK name is set only when the option's
        // geocodeMode is 2, and mOption is dereferenced, so it must be non-null.
        BDLocation bdLocation = new BDLocation("ByteLocation", "ByteLocation");
        if (mOption.geocodeMode() == 2) {
            bdLocation.setGeocodeSDKName("ByteLocation");
        }
        bdLocation.setLatitude(byteLocation.latitude);
        bdLocation.setLongitude(byteLocation.longitude);
        // The tag is compared case-insensitively; a tag other than gcj02 or wgs84 leaves
        // BDLocation's default coordinate system untouched.
        if ("gcj02".equalsIgnoreCase(byteLocation.sourceTag)) {
            bdLocation.setCoordinateSystem("gcj02");
        } else if ("wgs84".equalsIgnoreCase(byteLocation.sourceTag)) {
            bdLocation.setCoordinateSystem("wgs84");
        }
        bdLocation.setAccuracy((float) byteLocation.accuracy);
        bdLocation.setAltitude(byteLocation.altitude);
        List<String> subdivisions = byteLocation.subdivisions;
        // The first subdivision becomes the administrative area and the second the sub-area; any
        // later ones are ignored.
        if (subdivisions != null && !subdivisions.isEmpty()) {
            bdLocation.setAdministrativeArea(subdivisions.get(0));
            if (subdivisions.size() > 1) {
                bdLocation.setSubAdministrativeArea(subdivisions.get(1));
            }
        }

        List<Poi2> poiEntities = byteLocation.poiEntities;

        // poiEntities fill the POI list and poiEntityList fills the AOI list; a null or empty list
        // leaves that field unset.
        if (poiEntities != null && !poiEntities.isEmpty()) {
            ArrayList<PoiInfoEntity> poiInfoEntities = new ArrayList<>();
            fillPoiEntity(poiEntities, poiInfoEntities);
            bdLocation.setPoiEntities(poiInfoEntities);

        }

        List<Poi2> aoiList = byteLocation.poiEntityList;
        if (aoiList != null && !aoiList.isEmpty()) {
            ArrayList<PoiInfoEntity> aoiInfoEntities = new ArrayList<>();
            fillPoiEntity(aoiList, aoiInfoEntities);
            bdLocation.setAoiEntities(aoiInfoEntities);
        }
        bdLocation.setCountry(byteLocation.country);
        bdLocation.setCountryCode(byteLocation.countryCode);
        bdLocation.setCity(byteLocation.city);
        bdLocation.setCityCode(byteLocation.cityCode);
        bdLocation.setDistrict(byteLocation.district);
        bdLocation.setAddress(byteLocation.address);
        // The SDK's transientFlag is stored as the cache flag.
        bdLocation.setCache(byteLocation.transientFlag);
        bdLocation.setStreet(byteLocation.street);
        //本地毫秒时间戳
        bdLocation.setLocationMs(System.currentTimeMillis());
        //秒级时间戳
        bdLocation.setTime(byteLocation.timestamp * 1000L);
        bdLocation.setLocationResult(byteLocation.locationResult);
        bdLocation.setLocationType(transByteTypeToBDType(byteLocation.locationType));

        // Compliance is always marked true for results from this locator, while the disputed flag
        // is copied from the SDK.
        bdLocation.setIsCompliance(true);
        bdLocation.setIsDisputed(byteLocation.disputed);
        return bdLocation;
    }

    /**
     * Entries are appended to the given list without clearing it, and only id, name, latitude,
     * longitude and coordinate system are copied from each Poi2.
     */
    public static void fillPoiEntity(List<Poi2> poiEntities, List<PoiInfoEntity> poiInfoEntities) {
        for (Poi2 poi2 : poiEntities) {
            PoiInfoEntity poiInfoEntity = new PoiInfoEntity();

            poiInfoEntity.setId(poi2.id);
            poiInfoEntity.setName(poi2.name);
            poiInfoEntity.setLatitude(poi2.latitude);
            poiInfoEntity.setLongitude(poi2.longitude);
            poiInfoEntity.setCoordinateSystem(poi2.coordinateSystem);
            poiInfoEntities.add(poiInfoEntity);
        }

    }

}
