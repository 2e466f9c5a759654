/*
 * Serves locate and geocode requests by trying the local cache first and falling back to the cloud
 * source. Each public call queues its work on the serial executor, and runLocate or runGeocode
 * picks an indoor path when the task's options are cacheable, otherwise a general path. Each path
 * skips the cache when the parameters request AOI or POI. It wraps the caller's callback in
 * LocateCallback for cache hits or GeocodeCallback for remote fetches, then records which cache
 * was hit in the task's LbsStatus. Both wrappers convert LocateResult to LocationData and write
 * the result back to the local source.
 */
package com.bytedance.location.sdk.data.locate;

import com.bytedance.bdlocation.log.Logger;
import com.bytedance.bdlocation.monitor.LocationMonitor;
import com.bytedance.location.sdk.base.executor.AppExecutors2;
import com.bytedance.location.sdk.client.LocationData;
import com.bytedance.location.sdk.client.LocationOption2;
import com.bytedance.location.sdk.data.cache.LocationCacheManager;
import com.bytedance.location.sdk.data.net.convert.DataConverter;
import com.bytedance.location.sdk.data.net.entity.LocateResult;
import com.bytedance.location.sdk.module.LocationModule;
import com.bytedance.location.sdk.module.model.LbsStatus;
import com.bytedance.location.sdk.module.model.LocateTask;
import com.bytedance.location.sdk.module.model.LocationParam;

public class LocationFetcher implements LocationSource {
    /**
     * Its serialExecutor runs every locate and geocode request.
     */
    public AppExecutors2 executorHost;
    public LocationModule locationModule;
    /**
     * Fully qualified because its simple name is the same as this class; in this class it only
     * ever receives a GeocodeCallback.
     */
    public com.bytedance.location.sdk.data.cache.LocationFetcher cloudSource;
    /**
     * Answers the cache lookups and receives the persist calls from both callback wrappers.
     */
    public LocationCacheManager localSource;

    /**
     * Null options count as non-cacheable, so the general geocode path is used.
     */
    private void runGeocode(LocateTask locateTask, ResultCallback2<LocationData> resultCallback2) {
        LocationOption2 option2 = locateTask.options;
        boolean needIndoorLoc = option2 != null && option2.cacheable;
        if (needIndoorLoc) {
            fetchIndoorGeocode(locateTask, resultCallback2);
        } else {
            fetchGeocode(locateTask, resultCallback2);
        }
    }

    private void runLocate(LocateTask locateTask, ResultCallback2<LocationData> resultCallback2) {
        LocationOption2 option2 = locateTask.options;
        boolean needIndoorLoc = option2 != null && option2.cacheable;
        if (needIndoorLoc) {
            fetchIndoorLocation(locateTask, resultCallback2);
        } else {
            fetchLocation(locateTask, resultCallback2);
        }
    }

    @Override
    public void locate(LocateTask locateTask, ResultCallback2<LocationData> resultCallback2) {
        // Returns at once; the result arrives later through resultCallback2 via one of the wrapper
        // callbacks.
        executorHost.serialExecutor.execute(() -> runLocate(locateTask, resultCallback2));
    }

    @Override
    public void geocode(LocateTask locateTask, ResultCallback2<LocationData> resultCallback2) {
        executorHost.serialExecutor.execute(() -> runGeocode(locateTask, resultCallback2));
    }

    public LocationFetcher(AppExecutors2 executors, LocationModule module) {
        executorHost = executors;
        locationModule = module;
        cloudSource = new com.bytedance.location.sdk.data.cache.LocationFetcher();
        // The cache manager shares the same executors.
        localSource = new LocationCacheManager(executors);
    }

    /**
     * A null task counts as a miss; otherwise the cache manager's answer decides, and true makes
     * the caller skip the cloud request.
     */
    private boolean tryCachedLocation(LocateTask locateTask, ResultCallback2<LocateResult> callback) {
        if (locateTask == null) {
            Logger.d("IndoorLoc", "The method indoorLocateSuccessWithCache is executed and needIndoorLoc is false");
            return false;
        }
        Logger.d("IndoorLoc", "The method indoorLocateSuccessWithCache is executed and needIndoorLoc is true");
        return localSource.locateIndoorFromCache(locateTask, callback);
    }

    /**
     * Same as tryCachedLocation, but asks the indoor address cache.
     */
    private boolean tryCachedGeocode(LocateTask locateTask, ResultCallback2<LocateResult> callback) {
        if (locateTask == null) {
            Logger.d("IndoorLoc", "The method indoorLocateSuccessWithCache is executed and needIndoorLoc is false");
            return false;
        }
        Logger.d("IndoorLoc", "The method indoorLocateSuccessWithCache is executed and needIndoorLoc is true");
        return localSource.locateIndoorFromAddressCache(locateTask, callback);
    }

    private void fetchIndoorLocation(LocateTask locateTask, ResultCallback2<LocationData> callback) {
        Logger.d("IndoorLoc", "Locate: fetch location for indoor.");
        boolean hasWifiCache = false;
        boolean needRemoteFetch = true;
        LocationParam task = locateTask.param;
        // The scene is set on the shared param before either source sees it.
        task.setScene("indoor");
        if (!task.isRequestAoiOrPoi()) {
            LocateCallback callbackWrapper = new LocateCallback(callback);
            hasWifiCache = tryCachedLocation(locateTask, callbackWrapper);
            // The second flag is true only on the geocode paths and the third only on the indoor
            // paths.
            LocationMonitor.byteLocationCacheHit(hasWifiCache, false, true);
            if (hasWifiCache) {
                needRemoteFetch = false;
            }
        }
        if (needRemoteFetch) {
            Logger.d("{Location}", "The method fetchLocationInternal is executed and fetch location with CloudLocationDataSource.");
            // geocode=false, so GeocodeCallback stores the result as a location only, never as an
            // address.
            GeocodeCallback wrapper = new GeocodeCallback(false, task, callback);
            cloudSource.requestLocation(locateTask, wrapper);
        }
        // Indoor paths report any cache hit as a wifi cache hit and as offline; the cell flag is
        // always false here.
        LbsStatus status = locateTask.status;
        status.wifiCache = hasWifiCache;
        status.cellCache = false;
        status.offlineLocate = hasWifiCache;
    }

    private void fetchIndoorGeocode(LocateTask locateTask, ResultCallback2<LocationData> resultCallback2) {
        Logger.i("{Location}", "Locate: fetch geocode for indoor.");
        boolean hasAddress = false;
        boolean needRemoteFetch = true;
        LocationParam task = locateTask.param;
        task.setScene("indoor");
        if (!task.isRequestAoiOrPoi()) {
            LocateCallback callbackWrapper = new LocateCallback(resultCallback2);
            hasAddress = tryCachedGeocode(locateTask, callbackWrapper);
            LocationMonitor.byteLocationCacheHit(hasAddress, true, true);
            if (hasAddress) {
                needRemoteFetch = false;
            }
        }

        if (needRemoteFetch) {
            Logger.d("{Location}", "The method fetchGeocodeInternal is executed and fetch location with CloudLocationDataSource.");
            GeocodeCallback wrapper = new GeocodeCallback(true, task, resultCallback2);
            cloudSource.requestLocation(locateTask, wrapper);
        }
        LbsStatus status = locateTask.status;
        status.wifiCache = hasAddress;
        status.cellCache = false;
        status.offlineLocate = hasAddress;
    }


    /**
     * Example: if hasCachedLatLng is false and hasWifiCache is true, hasCache is true, the answer
     * comes from locateFromCache, and status ends as wifiCache=false, cellCache=true,
     * offlineLocate=true.
     */
    private void fetchLocation(LocateTask locateTask, ResultCallback2<LocationData> callback) {
        Logger.i("{Location}", "Locate: fetch location.");
        boolean hasLatLngCache = false;
        boolean hasWifiCache = false;
        boolean hasCache = false;
        boolean needRemoteFetch = true;
        LocationParam task = locateTask.param;
        if (!task.isRequestAoiOrPoi()) {
            // Both checks run even when the first hits, so each status flag reflects its own
            // lookup.
            hasLatLngCache = localSource.hasCachedLatLng(locateTask, task.wifis);
            hasWifiCache = localSource.hasWifiCache(locateTask, task.cells);
            hasCache = hasLatLngCache || hasWifiCache;
            LocationMonitor.byteLocationCacheHit(hasCache, false, false);
            if (hasCache) {
                LocateCallback cb2 = new LocateCallback(callback);
                localSource.locateFromCache(locateTask, cb2);
                needRemoteFetch = false;
            }
        }
        if (needRemoteFetch) {
            GeocodeCallback cb2 = new GeocodeCallback(false, task, callback);
            cloudSource.requestLocation(locateTask, cb2);
        }
        LbsStatus status = locateTask.status;
        status.wifiCache = hasLatLngCache;
        status.cellCache = hasWifiCache;
        status.offlineLocate = hasCache;
    }

    private void fetchGeocode(LocateTask locateTask, ResultCallback2<LocationData> callback) {
        boolean hasLatLngCache = false;
        boolean hasWifiCache = false;
        boolean hasAddressCache = false;
        boolean needRemoteFetch = true;
        Logger.i("{Location}", "Locate: fetch geocode.");
        LocationParam task = locateTask.param;
        if (!task.isRequestAoiOrPoi()) {
            hasLatLngCache = localSource.hasCachedLatLng(locateTask, task.wifis);
            hasWifiCache = localSource.hasWifiCache(locateTask, task.cells);
            // Unlike fetchLocation, only this third check decides the cache hit; the first two
            // only feed the status flags.
            hasAddressCache = localSource.hasCellCache(locateTask, task);
            LocationMonitor.byteLocationCacheHit(hasAddressCache, true, false);
            if (hasAddressCache) {
                LocateCallback cb3 = new LocateCallback(callback);
                localSource.locateFromGeocodeCache(locateTask, cb3);
                needRemoteFetch = false;
            }
        }
        if (needRemoteFetch) {
            // geocode=true lets GeocodeCallback also store the address when the result carries
            // place data.
            GeocodeCallback cb3 = new GeocodeCallback(true, task, callback);
            cloudSource.requestLocation(locateTask, cb3);
        }
        LbsStatus status = locateTask.status;
        status.wifiCache = hasLatLngCache;
        status.cellCache = hasWifiCache;
        status.offlineLocate = hasAddressCache;
    }

    // Wraps results served from the local cache
    public class LocateCallback extends CallbackAdapter {

        public LocateCallback(ResultCallback2<LocationData> resultCallback2) {
            super(resultCallback2);
        }

        @Override
        public LocationData toLocation(LocateResult result) {
            LocationData res = DataConverter.toLocationResult(result);
            // Cache results get transientFlag true, while GeocodeCallback sets false for cloud
            // results, which keeps the two sources distinguishable.
            res.transientFlag = true;
            return res;
        }

        @Override
        public void onSuccess(LocateResult locateResult) {
            deliverResult(locateResult);
        }

        @Override
        public void deliverResult(LocateResult locateResult) {
            super.deliverResult(locateResult);
            // The caller is notified first and the cache write follows, even on a cache hit.
            localSource.persistLatLngAsync(locateResult);
        }

    }

    // Wraps results from the cloud source and stores them in the local cache
    public class GeocodeCallback extends CallbackAdapter {
        /**
         * True on the geocode paths; enables the address write in deliverResult.
         */
        public boolean geocode;
        /**
         * Request parameters whose cells and wifis are stored alongside each cloud result.
         */
        public LocationParam session;

        @Override
        public LocationData toLocation(LocateResult result) {
            LocationData res = DataConverter.toLocationResult(result);
            res.transientFlag = false;
            return res;
        }

        @Override
        public void onSuccess(LocateResult locationResult) {
            deliverResult(locationResult);
        }

        /**
         * Example: place set with only country non-null counts as data; a null place, or all six
         * fields null, does not.
         */
        private boolean hasLocationData(LocateResult result) {
            if (result == null) {
                return false;
            }
            if (result.place == null) {
                return false;
            }
            return !(result.city == null
                    && result.country == null
                    && result.pois == null
                    && result.continent == null
                    && result.district == null
                    && result.subdivisions == null);
        }

        @Override
        public void deliverResult(LocateResult locationResult) {
            super.deliverResult(locationResult);
            // Every cloud success is stored as a location whether or not this is a geocode
            // request.
            localSource.persistLocationAsync(session.cells, session.wifis, locationResult);
            if (geocode && hasLocationData(locationResult)) {
                localSource.persistAddressAsync(locationResult);
            }
        }

        public GeocodeCallback(boolean geocode, LocationParam session, ResultCallback2<LocationData> resultCallback2) {
            super(resultCallback2);
            this.geocode = geocode;
            this.session = session;
        }
    }

    /**
     * Adapts the sources' LocateResult callbacks to the caller's LocationData callback; subclasses
     * choose the conversion and add cache writes by overriding deliverResult.
     */
    public abstract class CallbackAdapter implements ResultCallback2<LocateResult> {
        public ResultCallback2<LocationData> delegate;

        public CallbackAdapter(ResultCallback2<LocationData> resultCallback2) {
            delegate = resultCallback2;
        }

        @Override
        public void onSuccess(LocateResult locationResult) {
            deliverResult(locationResult);
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
            if (delegate != null) {
                delegate.onFailure(errCode, errMsg);
            }
        }

        public void deliverResult(LocateResult locationResult) {
            // Conversion runs even when delegate is null; a null delegate then drops the result.
            LocationData res = toLocation(locationResult);
            if (delegate != null) {
                delegate.onSuccess(res);
            }
        }

        public abstract LocationData toLocation(LocateResult locationResult);
    }

}
