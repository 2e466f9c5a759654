/*
 * Caches location results in memory maps mirrored in local database tables: positions keyed by
 * scanned Wi-Fi lists, positions keyed by the current cell, geocoded addresses keyed by geohash,
 * indoor POI/AOI results keyed by Wi-Fi lists, and per-geohash hit counts. The persist*Async
 * methods queue writes on the serial executor. Each store step reloads its table, dropping rows
 * older than a configured day count, evicts the oldest row at the size limit, then inserts into
 * both map and database. Reads fill an empty map from fresh rows, match the request and check the
 * entry's timestamp against the task timeout.
 */
package com.bytedance.location.sdk.data.cache;

import android.util.Pair;

import com.bytedance.bdlocation.LocationUtil;
import com.bytedance.bdlocation.log.Logger;
import com.bytedance.common.utility.collection.CollectionUtils;
import com.bytedance.location.sdk.base.executor.AppExecutors2;
import com.bytedance.location.sdk.data.db.entity.CellData;
import com.bytedance.location.sdk.data.db.entity.GeocodeCacheEntry;
import com.bytedance.location.sdk.data.db.entity.LocateCacheRecord;
import com.bytedance.location.sdk.data.db.entity.ReportCacheRecord;
import com.bytedance.location.sdk.data.db.entity.ValueCacheRecord;
import com.bytedance.location.sdk.data.db.repository.CacheRecordMapper;
import com.bytedance.location.sdk.data.geohash.GeoHash;
import com.bytedance.location.sdk.data.locate.LocationDbHolder;
import com.bytedance.location.sdk.data.locate.ResultCallback2;
import com.bytedance.location.sdk.data.net.entity.LocateResult;
import com.bytedance.location.sdk.data.net.entity.LocationInfo2;
import com.bytedance.location.sdk.data.net.entity.Poi2;
import com.bytedance.location.sdk.data.net.entity.SdkConfig;
import com.bytedance.location.sdk.module.SettingsManager2;
import com.bytedance.location.sdk.module.model.CellInfo2;
import com.bytedance.location.sdk.module.model.LatLngInfo;
import com.bytedance.location.sdk.module.model.LocateTask;
import com.bytedance.location.sdk.module.model.LocationParam;
import com.bytedance.location.sdk.module.model.WifiInfo2;
import com.bytedance.location.sdk.module.util.AesUtil;
import com.bytedance.location.sdk.module.util.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class LocationCacheManager {

    /**
     * Positions for cell lookups, keyed by the CellInfo2 flagged current in a request (see
     * findPrimaryWifi); written by storeWifiCache and read by getWifiCache.
     */
    public HashMap<CellInfo2, LocationInfo2> wifiLatLngs = new HashMap<>(64);
    /**
     * Links each stored CellData row to its key in wifiLatLngs, so a row taken from the database
     * for eviction or expiry can remove the matching position entry as well.
     */
    public HashMap<CellData, CellInfo2> wifiEntries = new HashMap<>(64);

    /**
     * Positions keyed by a whole scanned Wi-Fi list; lookups depend on List equality, which
     * compares elements pairwise in order.
     */
    public HashMap<List<WifiInfo2>, LocationInfo2> wifiListLatLngs = new HashMap<>(128);
    /**
     * Access-ordered (third constructor argument true): get or put on an existing key moves that
     * entry to the end, so walking from the end visits the most recently used Wi-Fi lists first.
     * Values are the same list objects used as keys in wifiListLatLngs.
     */
    public LinkedHashMap<GeocodeCacheEntry, List<WifiInfo2>> geocodeEntries = new LinkedHashMap<>(128, 0.75F, true);
    /**
     * Geocoded results keyed by the eight-character geohash of their position; the key of a
     * database row is recovered by decrypting its payload with the row's key.
     */
    public HashMap<String, LocateResult> geocodeCache = new HashMap<>(64);
    /**
     * Hit-count records keyed by geohash, loaded from geoHashDao only when cacheLatLng finds this
     * map empty.
     */
    public HashMap<String, ValueCacheRecord> latLngCache = new HashMap<>(64);

    /**
     * Indoor results carrying POI/AOI lists, keyed by the Wi-Fi list they were located with.
     */
    public Map<List<WifiInfo2>, LocateResult> indoorLocations = new HashMap<>(128);
    /**
     * Access-ordered like geocodeEntries, so getIndoorLocation tries the most recently matched
     * indoor Wi-Fi lists first; values are keys of indoorLocations.
     */
    public LinkedHashMap<ReportCacheRecord, List<WifiInfo2>> poiEntries = new LinkedHashMap<>(128, .75F, true);

    /**
     * Supplies serialExecutor, on which every persist*Async method queues its work, so cache
     * writes run one at a time in submission order.
     */
    public AppExecutors2 executors;
    /**
     * Converts between database rows and the key/value pairs held in the maps, in both directions.
     */
    public CacheRecordMapper entityConverter;

    /**
     * Null results are dropped before anything is queued.
     */
    public void persistLatLngAsync(final LocateResult locate) {
        if (locate == null) {
            return;
        }
        executors.serialExecutor.execute(() -> cacheLatLng(locate));
    }

    /**
     * Counts how often each eight-character geohash has been located, keeping the count both in
     * latLngCache and in geoHashDao.
     */
    private void cacheLatLng(LocateResult locate) {
        try {
            // Loads counts from the database only while the map is empty; after the first geohash
            // is stored the map is never empty again, so later calls rely on memory alone.
            if (latLngCache.isEmpty()) {
                List<ValueCacheRecord> availableCache = LocationDbHolder.geoHashDao().getAll();
                int size = availableCache.size();
                ValueCacheRecord entity;
                for (int i = 0; i < size; i++) {
                    entity = availableCache.get(i);
                    Pair<String, ValueCacheRecord> entityPair = entityConverter.decodeValueRecord(entity);
                    latLngCache.put(entityPair.first, entityPair.second);
                }
            }
            LocationInfo2 latLng = locate.latLng;
            String geohash = GeoHash.encodeGeohash(latLng.longitude, latLng.latitude, 8);
            ValueCacheRecord dbEntity;
            // A known geohash gets its count raised in place and persisted with the current date;
            // a new one is inserted with count 1. For example a record at 2 becomes 3 and
            // updateCacheNum writes 3 for that payload.
            if (latLngCache.containsKey(geohash)) {
                dbEntity = latLngCache.get(geohash);
                dbEntity.value += 1;
                LocationDbHolder.geoHashDao().updateCacheNum(dbEntity.payload, dbEntity.value, new Date());
            } else {
                dbEntity = entityConverter.buildValueRecord(geohash, 1);
                LocationDbHolder.geoHashDao().insert(dbEntity);
            }
            // For a known geohash this puts back the same object already in the map; for a new one
            // it stores the freshly built record.
            latLngCache.put(geohash, dbEntity);
        } catch (Exception e) {
            Logger.e("{Location}", "Locate: cache LatLng has error, e: %s.",
                    e.getLocalizedMessage());
        }
    }

    /**
     * Without task options every entry counts as too old. Otherwise the decision is
     * LocationUtil.checkCacheTime on the entry timestamp and the task's timeoutMillis; timestamps
     * set in this class are seconds, from currentTimeMillis() / 1000.
     */
    private boolean isCacheTimeValid(LocateTask task, long timestamp) {
        if (task.options != null) {
            return LocationUtil.checkCacheTime(timestamp, task.options.timeoutMillis);
        }
        return false;
    }

    public LocationCacheManager(AppExecutors2 executors) {
        this.executors = executors;
        this.entityConverter = new CacheRecordMapper();
    }

    /**
     * Both lists are passed through as given; cacheLocationByType decides by locateType which of
     * them is used.
     */
    public void persistLocationAsync(List<CellInfo2> cells, List<WifiInfo2> wifis, final LocateResult locate) {
        if (locate == null) {
            Logger.v("{Location}", "Locate: doesn't need cache because of location is null.");
            return;
        }
        executors.serialExecutor.execute(() -> cacheLocationByType(locate, wifis, cells));
    }

    /**
     * No null check here, unlike the other persist methods; whatever storeAddress throws is caught
     * and logged in cacheAddress.
     */
    public void persistAddressAsync(final LocateResult locate) {
        executors.serialExecutor.execute(() -> cacheAddress(locate));
    }

    private void cacheAddress(LocateResult locate) {
        try {
            storeAddress(locate);
        } catch (Exception e) {
            Logger.e("{Location}", "Locate: cache geocode address has error, e: %s.",
                    e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /*
     * save geocode address cache.
     * */
    private void storeAddress(LocateResult locate) {
        // Expiry and size limit both come from the geocode section of the current SDK
        // configuration.
        SdkConfig.GeoCodeConfig settings = getConfig().geoCode;
        // Reloading first removes expired rows from memory and database, so the size check below
        // counts only live entries.
        reloadCellCache((int) settings.expireDays);
        int cacheSize = (int) settings.cacheSize;
        // At or above the limit one oldest row is evicted per store. With cacheSize 100 and 100
        // entries, one is removed and the insert brings the count back to 100; a map already above
        // the limit shrinks by only one per call.
        if (geocodeCache.size() >= cacheSize) {
            try {
                LocateCacheRecord tmp = LocationDbHolder.beaconDao().getOldest();
                if (tmp != null) {
                    // The map key of a database row is its geohash, stored encrypted in payload
                    // and recovered with the row's own key.
                    String geohash = AesUtil.decryptFromBase64(tmp.payload, tmp.key);
                    geocodeCache.remove(geohash);
                    LocationDbHolder.beaconDao().delete(tmp);
                }
            } catch (Throwable e) {
                // ignore
            }
        }
        // Nothing is cached when the converter cannot build a record. Memory is updated before the
        // database insert, so if the insert fails the entry lives only in memory until the next
        // reload.
        LocateCacheRecord entity = entityConverter.buildLocateRecord(locate);
        if (entity != null) {
            LocationInfo2 latLng = locate.latLng;
            // The key is taken from locate.latLng, the same eight-character geohash that lookups
            // compute.
            String geohash = GeoHash.encodeGeohash(latLng.longitude, latLng.latitude, 8);
            geocodeCache.put(geohash, locate);
            try {
                LocationDbHolder.beaconDao().insert(entity);
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /*
     * reload geocode address cache.
     * */
    private void reloadCellCache(int expire) {
        // Splits beaconDao rows into fresh and stale by createdAt plus expire days, removes stale
        // geohashes from geocodeCache, re-adds fresh rows and deletes stale rows from the
        // database.
        List<LocateCacheRecord> availableCache = null;
        try {
            availableCache = LocationDbHolder.beaconDao().getAll();
        } catch (Throwable e) {
            // ignore
        }
        // A failed or empty read leaves geocodeCache untouched.
        if (CollectionUtils.isEmpty(availableCache)) {
            return;
        }
        // Despite its name, expiredCache collects rows still within their window (now before
        // createdAt + expire days); rows left in availableCache are stale. With expire 7, a row
        // from 3 days ago is kept and one from 10 days ago is stale.
        List<LocateCacheRecord> expiredCache = new ArrayList<>();
        Date date = new Date();
        Iterator<LocateCacheRecord> iterator = availableCache.iterator();
        while (iterator.hasNext()) {
            LocateCacheRecord entity = iterator.next();
            if (date.before(DateUtil.addDays(entity.createdAt, expire))) {
                expiredCache.add(entity);
                iterator.remove();
            }
        }
        // Stale geohashes are removed from memory only when it holds something, since an empty map
        // has nothing to remove.
        if (!geocodeCache.isEmpty()) {
            for (LocateCacheRecord entity : availableCache) {
                if (entity == null) {
                    continue;
                }
                String geohash = AesUtil.decryptFromBase64(entity.payload, entity.key);
                geocodeCache.remove(geohash);
            }
        }
        // Fresh rows are decoded and put again, overwriting any in-memory value under the same
        // geohash with the stored one.
        for (LocateCacheRecord entity : expiredCache) {
            if (entity == null) {
                continue;
            }
            Pair<String, LocateResult> entityPair = entityConverter.decodeLocateRecord(entity);
            LocateResult locate = entityPair.second;
            if (locate == null) {
                continue;
            }
            LocationInfo2 latLngEntity = locate.latLng;
            if (latLngEntity == null) {
                continue;
            }
            String geohash = GeoHash.encodeGeohash(latLngEntity.longitude, latLngEntity.latitude, 8);
            geocodeCache.put(geohash, locate);
        }
        // Only the stale rows remain in availableCache at this point, so only they are deleted.
        try {
            LocationDbHolder.beaconDao().deleteAll(availableCache);
        } catch (Throwable e) {
            // ignore
        }
    }

    /*
     * read and filter location cache, available or not.
     * */
    public void locateFromGeocodeCache(LocateTask task,
                                       ResultCallback2<LocateResult> callback) {
        // Answers from the geocode address cache only; the callback gets the cached result or
        // failure code -1.
        LocateResult locate = getCellCache(task, task.param);
        if (locate != null) {
            // The object returned is the one held in geocodeCache, so this new timestamp is also
            // what later freshness checks on that entry see.
            locate.timestamp = System.currentTimeMillis() / 1000;
            callback.onSuccess(locate);
        } else {
            callback.onFailure(-1, "geocode address isn't cached.");
        }
    }

    /**
     * Picks a position for the request, turns it into an eight-character geohash and returns the
     * address cached under it if its timestamp passes the task's timeout check.
     */
    private LocateResult getCellCache(LocateTask task, LocationParam param) {
        if (geocodeCache.isEmpty()) {
            // The database is read only when memory is empty; takeExpiredCells returns the fresh
            // rows and deletes the stale ones.
            List<LocateCacheRecord> availableCache = takeExpiredCells();
            if (availableCache == null) {
                return null;
            }
            LocateCacheRecord entity;
            int size = availableCache.size();
            for (int i = 0; i < size; i++) {
                entity = availableCache.get(i);
                if (entity == null) {
                    continue;
                }
                Pair<String, LocateResult> entityPair = entityConverter.decodeLocateRecord(entity);
                geocodeCache.put(entityPair.first, entityPair.second);
            }
        }
        if (geocodeCache.isEmpty()) {
            return null;
        }

        // Position sources in priority order: a cached position for the scanned Wi-Fi list, then a
        // cached position for the current cell, then the position carried in the request.
        String geohash = "";
        LocationInfo2 latLngEntity = getLatLngCache(task, param.wifis);
        if (latLngEntity != null) {
            geohash = GeoHash.encodeGeohash(latLngEntity.longitude, latLngEntity.latitude, 8);
        } else if (hasWifiCache(task, param.cells)) {
            CellInfo2 mainWifi = findPrimaryWifi(param.cells);
            LocationInfo2 latLng = wifiLatLngs.get(mainWifi);
            if (latLng != null) {
                geohash = GeoHash.encodeGeohash(latLng.longitude, latLng.latitude, 8);
            }
        } else {
            LatLngInfo latLng = param.latLng;
            if (latLng != null) {
                geohash = GeoHash.encodeGeohash(latLng.longitude, latLng.latitude, 8);
            }
        }

        // isLocationValid rejects a missing entry, so a geohash with no cached address returns
        // null.
        if (isLocationValid(task, geocodeCache.get(geohash))) {
            return geocodeCache.get(geohash);
        } else {
            return null;
        }
    }

    /**
     * Stores a fresh result by its locateType: 1 feeds the Wi-Fi list and indoor caches, 2 the
     * cell cache keyed by the current cell; other types are only logged.
     */
    private void cacheLocationByType(LocateResult locate,
                                     List<WifiInfo2> wifis,
                                     List<CellInfo2> cells) {
        try {
            int locateType = locate.locateType;
            switch (locateType) {
                case 1:
                    storeLatLngCache(wifis, locate.latLng);
                    // The indoor cache is written only when the result carries POIs or AOIs;
                    // storeIndoorLocation returns early otherwise.
                    storeIndoorLocation(wifis, locate);
                    break;
                case 2:
                    // If no cell is flagged current this is null and is still passed to
                    // storeWifiCache.
                    CellInfo2 wifi = findPrimaryWifi(cells);
                    storeWifiCache(wifi, locate.latLng);
                    break;
                default:
                    Logger.v("{Location}", "Locate: doesn't need cache, locateType: %d.", locateType);
                    break;
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so one bad result does not stop later queued
            // writes.
            Logger.e("{Location}", "Locate: cache location has error, e: %s.", e.getLocalizedMessage());
            e.printStackTrace();
        }
    }

    /*
     * reload cell cache.
     * */
    private void reloadWifiCache() {
        // Same expiry scheme as reloadCellCache, applied to accessPointDao rows, wifiLatLngs and
        // wifiEntries.
        List<CellData> availableCache = null;
        try {
            availableCache = LocationDbHolder.accessPointDao().getAll();
        } catch (Throwable e) {
            // ignore
        }
        if (CollectionUtils.isEmpty(availableCache)) {
            return;
        }
        List<CellData> expiredCache = new ArrayList<>();
        SdkConfig settings = getConfig();
        // The locate.ttlMinutes value read here is what is passed to DateUtil.addDays as the
        // expire count.
        int expire = (int) settings.locate.ttlMinutes;
        Date date = new Date();
        Iterator<CellData> iterator = availableCache.iterator();
        while (iterator.hasNext()) {
            CellData entity = iterator.next();
            if (date.before(DateUtil.addDays(entity.createdAt, expire))) {
                expiredCache.add(entity);
                iterator.remove();
            }
        }
        // wifiEntries.remove yields the key that wifiLatLngs uses, so each stale row clears both
        // maps.
        if (!wifiLatLngs.isEmpty() && !wifiEntries.isEmpty()) {
            CellInfo2 wifi;
            for (CellData entity : availableCache) {
                wifi = wifiEntries.remove(entity);
                wifiLatLngs.remove(wifi);
            }
        }
        // Fresh rows are reinstated in both maps, keeping the row-to-key link needed for later
        // eviction.
        for (CellData entity : expiredCache) {
            if (entity == null) {
                continue;
            }
            Pair<CellInfo2, LocationInfo2> entityPair = entityConverter.decodeDataRecordPair(entity);
            wifiLatLngs.put(entityPair.first, entityPair.second);
            wifiEntries.put(entity, entityPair.first);
        }
        try {
            LocationDbHolder.accessPointDao().deleteAll(availableCache);
        } catch (Throwable e) {
            // ignore
        }
    }

    /*
     * read and filter location cache, available or not.
     * */
    public LocationInfo2 getWifiCache(LocateTask task, List<CellInfo2> cells) {
        // Returns the cached position of the current cell, or null when the fallback is disabled
        // in config, no cell is current, nothing is cached or the entry fails the timeout check.
        if (!getConfig().locate.fallbackEnabled) {
            return null;
        }
        CellInfo2 mainWifi = findPrimaryWifi(cells);
        if (mainWifi == null) {
            return null;
        }
        // Memory is filled from the database only when empty; stale rows are deleted along the way
        // by takeExpiredWifi.
        if (wifiLatLngs.isEmpty()) {
            List<CellData> availableCache = takeExpiredWifi();
            if (CollectionUtils.isEmpty(availableCache)) {
                return null;
            }
            CellData entity;
            int size = availableCache.size();
            for (int i = 0; i < size; i++) {
                entity = availableCache.get(i);
                if (entity == null) {
                    continue;
                }
                Pair<CellInfo2, LocationInfo2> entityPair = entityConverter.decodeDataRecordPair(entity);
                wifiLatLngs.put(entityPair.first, entityPair.second);
                wifiEntries.put(entity, entityPair.first);
            }
        }
        if (!isLatLngValid(task, wifiLatLngs.get(mainWifi))) {
            return null;
        }
        return wifiLatLngs.get(mainWifi);
    }

    /**
     * Null task or null position counts as invalid; otherwise the position's own timestamp goes
     * through the task's timeout check.
     */
    private boolean isLatLngValid(LocateTask task, LocationInfo2 latLng) {
        if (task != null && latLng != null) {
            return isCacheTimeValid(task, latLng.timestamp);
        }
        return false;
    }

    /**
     * Returns the first non-null entry whose current flag is set, skipping null entries; null for
     * an empty list or when no entry is flagged.
     */
    private CellInfo2 findPrimaryWifi(List<CellInfo2> cells) {
        if (CollectionUtils.isEmpty(cells)) {
            return null;
        }
        for (CellInfo2 wifi : cells) {
            if (wifi == null) {
                continue;
            }
            if (wifi.current) {
                return wifi;
            }
        }
        return null;
    }

    /*
     * save cell location cache.
     * */
    private void storeWifiCache(CellInfo2 wifi, LocationInfo2 latLng) {
        // Reloading first keeps expired rows out of the size count below.
        reloadWifiCache();
        SdkConfig settings = getConfig();
        // At or above locate.batchSize, the oldest database row is evicted together with its
        // entries in wifiEntries and wifiLatLngs.
        if (wifiLatLngs.size() >= settings.locate.batchSize) {
            try {
                CellData tmp = LocationDbHolder.accessPointDao().getOldest();
                CellInfo2 wifiTmp = wifiEntries.remove(tmp);
                wifiLatLngs.remove(wifiTmp);

                if (tmp != null) {
                    LocationDbHolder.accessPointDao().delete(tmp);
                }
            } catch (Throwable e) {
                // ignore
            }
        }

        // Memory maps are updated before the database insert; a failed insert leaves the entry in
        // memory only.
        CellData entity = entityConverter.buildSettingsRecord(wifi, latLng);
        if (entity != null) {
            wifiEntries.put(entity, wifi);
            wifiLatLngs.put(wifi, latLng);
            try {
                LocationDbHolder.accessPointDao().insert(entity);
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /**
     * Runs the full getWifiCache lookup, including its database load when the map is empty.
     */
    public boolean hasWifiCache(LocateTask task, List<CellInfo2> cells) {
        LocationInfo2 latLng = getWifiCache(task, cells);
        return latLng != null;
    }

    /**
     * Performs the complete getCellCache lookup, which can load from the database and also query
     * the Wi-Fi list and cell caches.
     */
    public boolean hasCellCache(LocateTask task, LocationParam param) {
        LocateResult locate = getCellCache(task, param);
        return locate != null;
    }

    /*
     * returns the still fresh records and deletes the stale ones from the database.
     * */
    private List<CellData> takeExpiredWifi() {
        // Returns the accessPointDao rows still within the configured day count and deletes the
        // rest from the database; returns null when the read fails or is empty. It leaves the
        // memory maps alone, which callers fill from the returned list.
        List<CellData> availableCache = null;
        try {
            availableCache = LocationDbHolder.accessPointDao().getAll();
        } catch (Throwable e) {
            // ignore
        }
        if (CollectionUtils.isEmpty(availableCache)) {
            return null;
        }
        List<CellData> expiredCache = new ArrayList<>();
        SdkConfig settings = getConfig();
        int expire = (int) settings.locate.ttlMinutes;
        Date date = new Date();
        Iterator<CellData> iterator = availableCache.iterator();
        while (iterator.hasNext()) {
            CellData entity = iterator.next();
            if (isWifiEntryFresh(entity, date, expire)) {
                expiredCache.add(entity);
                iterator.remove();
            }
        }
        try {
            LocationDbHolder.accessPointDao().deleteAll(availableCache);
        } catch (Throwable e) {
            // ignore
        }
        return expiredCache;
    }

    /**
     * A null row, a null date or a non-positive day count counts as stale. With days 0 every row
     * is treated as stale, so takeExpiredWifi deletes them all.
     */
    private boolean isWifiEntryFresh(CellData wifi, Date now, int days) {
        if (wifi == null) {
            return false;
        }
        if (days <= 0 || now == null) {
            return false;
        }
        return now.before(DateUtil.addDays(wifi.createdAt, days));
    }

    /**
     * Falls back to a default-constructed SdkConfig when the settings manager or its settings are
     * missing, so callers can always read config fields.
     */
    private SdkConfig getConfig() {
        SettingsManager2 sm = SettingsManager2.getInstance();
        if (sm == null) {
            return new SdkConfig();
        }
        SdkConfig settings = sm.getSettings();
        if (settings == null) {
            return new SdkConfig();
        }
        return settings;
    }

    /**
     * Returns the indoor result whose cached Wi-Fi list best matches the scan, trying the most
     * recently used lists first; null when disabled in config, the scan is empty or nothing
     * matches.
     */
    public LocateResult getIndoorLocation(List<WifiInfo2> wifis) {
        if (!getConfig().locate.poiEnabled) {
            return null;
        }
        if (CollectionUtils.isEmpty(wifis)) {
            return null;
        }
        // Loads fresh rows from the database only while memory holds no indoor entries.
        if (poiEntries.isEmpty()) {
            List<ReportCacheRecord> availableCache = takeExpiredPoi();
            if (CollectionUtils.isEmpty(availableCache)) {
                return null;
            }
            ReportCacheRecord entity;
            Pair<List<WifiInfo2>, LocateResult> entityPair;
            for (int i = 0; i < availableCache.size(); i++) {
                entity = availableCache.get(i);
                if (entity == null) {
                    continue;
                }
                entityPair = entityConverter.decodeReportRecord(entity);
                // Rows that decode into a missing Wi-Fi list or a missing result are left out of
                // memory.
                if (entityPair.first == null || entityPair.second == null) {
                    continue;
                }
                indoorLocations.put(entityPair.first, entityPair.second);
                poiEntries.put(entity, entityPair.first);
            }
        }
        if (poiEntries.isEmpty()) {
            return null;
        }
        // The entries are copied into a list so they can be walked backwards from the end, newest
        // access first, which the map's own iterator cannot do.
        Set<Map.Entry<ReportCacheRecord, List<WifiInfo2>>> entrySet = poiEntries.entrySet();
        List<Map.Entry<ReportCacheRecord, List<WifiInfo2>>> entries = new ArrayList<>(entrySet);
        ListIterator<Map.Entry<ReportCacheRecord, List<WifiInfo2>>> iterator = entries.listIterator(poiEntries.size());
        while (iterator.hasPrevious()) {
            Map.Entry<ReportCacheRecord, List<WifiInfo2>> tmp = iterator.previous();
            List<WifiInfo2> cacheWifis = tmp.getValue();
            // locate.scale is the share of the scanned Wi-Fi entries that must appear in a cached
            // list.
            double matchRatio = getConfig().locate.scale;
            if (isWifiMatch(wifis, cacheWifis, matchRatio)) {
                Logger.d("{Location}", "The method fetchLocationForIndoor is executed and poiEntityCaches is empty");
                // Putting an existing key again in an access-ordered map moves it to the end,
                // marking this list as most recently used.
                poiEntries.put(tmp.getKey(), cacheWifis);
                return indoorLocations.get(cacheWifis);
            }
        }
        return null;
    }

    /*
     * save indoor location cache.
     * */
    private void storeIndoorLocation(List<WifiInfo2> wifis, LocateResult locate) {
        // Only results with at least one POI or AOI and a non-empty Wi-Fi list are kept in the
        // indoor cache.
        if (CollectionUtils.isEmpty(wifis) || locate == null) {
            return;
        }
        List<Poi2> pois = locate.pois;
        List<Poi2> aois = locate.aois;
        if (CollectionUtils.isEmpty(pois) && CollectionUtils.isEmpty(aois)) {
            return;
        }
        // Reloading first drops expired rows, then locate.rangeLimit caps the number of indoor
        // entries, evicting the oldest row at the limit.
        reloadPoiCache();
        SdkConfig settings = getConfig();
        if (indoorLocations.size() >= settings.locate.rangeLimit) {
            try {
                ReportCacheRecord tmp = LocationDbHolder.indoorDao().getOldest();
                if (tmp != null) {
                    List<WifiInfo2> wifisTmp = poiEntries.remove(tmp);
                    indoorLocations.remove(wifisTmp);
                    LocationDbHolder.indoorDao().delete(tmp);
                }
            } catch (Throwable e) {
                // ignore
            }
        }

        // Memory is written before the database insert; a failed insert keeps the entry in memory
        // only.
        ReportCacheRecord entity = entityConverter.buildReportRecord(wifis, locate);
        if (entity != null) {
            poiEntries.put(entity, wifis);
            indoorLocations.put(wifis, locate);
            try {
                LocationDbHolder.indoorDao().insert(entity);
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /*
     * read and filter location cache, available or not.
     * */
    public boolean locateIndoorFromCache(LocateTask task, ResultCallback2<LocateResult> callback) {
        // Answers an indoor request from the indoor cache and returns whether the callback got a
        // result; on false the callback is never called.
        if (task == null || callback == null) {
            Logger.d("IndoorLoc", "The method fetchLocationForIndoor return false due to the parameter is null");
            return false;
        }

        LocationParam param = task.param;
        if (param == null) {
            Logger.d("IndoorLoc", "The method fetchLocationForIndoor return false due to the locationParam is null");
            return false;
        }
        List<WifiInfo2> wifis = param.wifis;

        if (CollectionUtils.isEmpty(wifis)) {
            Logger.d("IndoorLoc", "The method fetchLocationForIndoor return false due to the wifiInfoList is empty");
            return false;
        }

        LocateResult locate = getIndoorLocation(wifis);
        if (locate == null) {
            Logger.d("IndoorLoc", "The method fetchLocationForIndoor return false due to the cached locationEntity is null");
            return false;
        }
        List<Poi2> pois = locate.pois;
        List<Poi2> aois = locate.aois;

        // When the request asks for POIs or AOIs, a cached result without that list is rejected
        // rather than returned partly filled.
        if (param.requestPoi) {
            if (pois == null || pois.isEmpty()) {
                Logger.d("IndoorLoc", "The method fetchLocationForIndoor return false due to the poiEntityCaches is empty");
                return false;
            }
        }

        if (param.requestAoi) {
            if (aois == null || aois.isEmpty()) {
                Logger.d("IndoorLoc", "The method fetchLocationForIndoor return false due to the aoiEntityCaches is empty");
                return false;
            }
        }

        // A new LocateResult is built from the cached fields, so the cached entry's timestamp and
        // type stay as stored.
        if (isLocationValid(task, locate)) {
            LocateResult result = new LocateResult();
            result.latLng = locate.latLng;
            result.pois = pois;
            result.aois = aois;
            result.locateType = 1;
            result.timestamp = System.currentTimeMillis() / 1000;
            Logger.d("IndoorLoc", "The method fetchLocationForIndoor return true due to the poiEntityCaches is valid");
            callback.onSuccess(result);
            return true;
        }
        return false;
    }

    /*
     * read indoor location from the geocode address cache, found by the cached wifi location.
     * */
    public boolean locateIndoorFromAddressCache(LocateTask task, ResultCallback2<LocateResult> callback) {
        // Uses the indoor cache to find a position, then answers with the geocode address cached
        // at that position's geohash, including that entry's own POI and AOI lists.
        Logger.d("IndoorLoc", "The method fetchLocationForIndoor is executed");
        if (task == null || callback == null) {
            Logger.d("IndoorLoc", "The method fetchLocationForIndoor return false due to the parameter is null");
            return false;
        }
        List<WifiInfo2> wifis = task.param.wifis;
        if (CollectionUtils.isEmpty(wifis)) {
            Logger.d("IndoorLoc", "The method fetchLocationForIndoor return false due to the wifiInfoList is empty");
            return false;
        }
        LocateResult locate = getIndoorLocation(wifis);
        if (locate == null) {
            Logger.d("IndoorLoc", "The method fetchLocationForIndoor return false due to the cached locationEntity is null");
            return false;
        }
        LocationInfo2 latLng = locate.latLng;
        if (latLng == null) {
            Logger.d("IndoorLoc", "The method fetchLocationForIndoor return false due to the cached latLngEntity is null");
            return false;
        }
        // The geohash of the indoor position links the two caches; the geocode entry must sit in
        // the same eight-character cell.
        String geohash = GeoHash.encodeGeohash(latLng.longitude, latLng.latitude, 8);
        // Memory is loaded from the database only when empty; an empty or failed load ends the
        // lookup with false.
        if (geocodeCache.isEmpty()) {
            List<LocateCacheRecord> availableCache = takeExpiredCells();
            if (CollectionUtils.isEmpty(availableCache)) {
                Logger.d("IndoorLoc", "The method fetchLocationForIndoor return false due to the availableCache is null");
                return false;
            }
            LocateCacheRecord entity;
            int size = availableCache.size();
            for (int i = 0; i < size; i++) {
                entity = availableCache.get(i);
                if (entity == null) {
                    continue;
                }
                Pair<String, LocateResult> entityPair = entityConverter.decodeLocateRecord(entity);
                geocodeCache.put(entityPair.first, entityPair.second);
            }
        }
        LocateResult cached = geocodeCache.get(geohash);
        if (cached == null) {
            Logger.d("IndoorLoc", "The method fetchLocationForIndoor return false due to the cached geocodeCache is null");
            return false;
        }
        List<Poi2> pois = cached.pois;
        if (task.param.requestPoi && CollectionUtils.isEmpty(pois)) {
            Logger.d("IndoorLoc", "The method fetchLocationForIndoor return false due to the poiEntityCaches is empty");
            return false;
        }
        List<Poi2> aois = cached.aois;
        if (task.param.requestAoi && CollectionUtils.isEmpty(aois)) {
            Logger.d("IndoorLoc", "The method fetchLocationForIndoor return false due to the aoiEntityCaches is empty");
            return false;
        }
        // Only the geocode entry's timestamp is checked here; the indoor match itself is not
        // time-checked.
        if (!isLocationValid(task, cached)) {
            return false;
        }
        // The cached object itself is changed and handed to the callback, so its new timestamp
        // also affects later freshness checks on it.
        cached.locateType = 1;
        cached.timestamp = System.currentTimeMillis() / 1000;
        Logger.d("IndoorLoc", "The method fetchLocationForIndoor return true due to the poiEntityCaches is valid");
        callback.onSuccess(cached);
        return true;
    }

    /**
     * Null task or result counts as invalid; otherwise the result's timestamp goes through the
     * task's timeout check.
     */
    private boolean isLocationValid(LocateTask task, LocateResult locate) {
        if (task != null && locate != null) {
            return isCacheTimeValid(task, locate.timestamp);
        }
        return false;
    }

    /*
     * read wifi or cell location cache.
     * */
    public void locateFromCache(final LocateTask task,
                                ResultCallback2<LocateResult> callback) {
        // Tries the Wi-Fi list cache, then the cell cache, reporting type 1 or 2 with a fresh
        // timestamp; task.param must be non-null.
        List<WifiInfo2> wifis = task.param.wifis;
        List<CellInfo2> cells = task.param.cells;

        // Collects why each cache gave nothing, for the failure message.
        StringBuilder extra = new StringBuilder();
        boolean wifiCache = getConfig().locate.wifiEnabled;
        if (wifiCache) {
            LocationInfo2 latLngEntity = getLatLngCache(task, wifis);
            if (latLngEntity != null) {
                LocateResult result = new LocateResult();
                result.latLng = latLngEntity;
                result.locateType = 1;
                result.timestamp = System.currentTimeMillis() / 1000;
                callback.onSuccess(result);
                return;
            } else {
                extra.append("wifi isn't cached, ");
            }
        } else {
            extra.append("wifi cache can't use, ");
        }

        // The cell cache is tried only when the Wi-Fi list cache did not answer.
        boolean cellCache = getConfig().locate.fallbackEnabled;
        if (cellCache) {
            LocationInfo2 latLngEntity = getWifiCache(task, cells);
            if (latLngEntity != null) {
                LocateResult result = new LocateResult();
                result.latLng = latLngEntity;
                result.locateType = 2;
                result.timestamp = System.currentTimeMillis() / 1000;
                callback.onSuccess(result);
                return;
            } else {
                extra.append("cell isn't cached.");
            }
        } else {
            extra.append("cell cache can't use.");
        }
        // The message joins both reasons, for example "wifi isn't cached, cell cache can't use.",
        // with error code -1.
        callback.onFailure(-1, extra.toString());
    }

    /**
     * A null row, a null date or a non-positive day count counts as stale; otherwise fresh while
     * now is before createdAt plus days.
     */
    private boolean isPoiFresh(ReportCacheRecord poi, Date now, int days) {
        if (poi == null) {
            return false;
        }
        if (days <= 0 || now == null) {
            return false;
        }
        return now.before(DateUtil.addDays(poi.createdAt, days));
    }


    /**
     * Decides whether enough of the scanned Wi-Fi entries appear in a cached list; matching uses
     * WifiInfo2's equals and hashCode.
     */
    private boolean isWifiMatch(List<WifiInfo2> wifiEntities,
                                List<WifiInfo2> cacheEntities,
                                double ratio) {
        if (wifiEntities == null || wifiEntities.isEmpty()) {
            return false;
        }

        if (cacheEntities == null || cacheEntities.isEmpty()) {
            return false;
        }

        // A set makes each membership test a hash lookup instead of a scan of the cached list.
        Set<WifiInfo2> cacheSet = new HashSet<>(cacheEntities.size());
        for (int i = 0; i < cacheEntities.size(); i++) {
            cacheSet.add(cacheEntities.get(i));
        }
        int matchWifi = 0;
        for (int w = 0, max = wifiEntities.size(); w < max; w++) {
            if (cacheSet.contains(wifiEntities.get(w))) {
                matchWifi += 1;
                // The share is counted against the scanned list and the loop ends at the first
                // point it reaches the ratio. With 4 scanned entries and ratio 0.5, the second
                // match gives 2 / 4 = 0.5 and returns true.
                if (matchWifi * 1.0 / max >= ratio)
                    return true;
            }
        }
        return false;
    }

    /**
     * Runs the full getLatLngCache lookup, including the config check and possible database load.
     */
    public boolean hasCachedLatLng(LocateTask task, List<WifiInfo2> wifis) {
        LocationInfo2 latLng = getLatLngCache(task, wifis);
        return latLng != null;
    }

    /*
     * reload wifi list cache.
     * */
    private void reloadGeocodeCache() {
        // Same expiry scheme as reloadCellCache for tileDao rows, wifiListLatLngs and
        // geocodeEntries; locate.minSources is the value used as the day count.
        List<GeocodeCacheEntry> availableCache = null;
        try {
            availableCache = LocationDbHolder.tileDao().getAll();
        } catch (Throwable e) {
            // ignore
        }
        if (CollectionUtils.isEmpty(availableCache)) {
            return;
        }
        List<GeocodeCacheEntry> expiredCache = new ArrayList<>();
        SdkConfig settings = getConfig();
        int expire = (int) settings.locate.minSources;
        Date date = new Date();
        Iterator<GeocodeCacheEntry> iterator = availableCache.iterator();
        while (iterator.hasNext()) {
            GeocodeCacheEntry entity = iterator.next();
            if (date.before(DateUtil.addDays(entity.createdAt, expire))) {
                expiredCache.add(entity);
                iterator.remove();
            }
        }
        // Removing a row from geocodeEntries yields its Wi-Fi list, which is the key to remove
        // from wifiListLatLngs.
        if (!wifiListLatLngs.isEmpty() && !geocodeEntries.isEmpty()) {
            List<WifiInfo2> wifis;
            for (GeocodeCacheEntry entity : availableCache) {
                wifis = geocodeEntries.remove(entity);
                wifiListLatLngs.remove(wifis);
            }
        }
        for (GeocodeCacheEntry entity : expiredCache) {
            if (entity == null) {
                continue;
            }
            Pair<List<WifiInfo2>, LocationInfo2> entityPair = entityConverter.decodeLocationRecord(entity);
            wifiListLatLngs.put(entityPair.first, entityPair.second);
            geocodeEntries.put(entity, entityPair.first);
        }
        try {
            LocationDbHolder.tileDao().deleteAll(availableCache);
        } catch (Throwable e) {
            // ignore
        }
    }

    /*
     * reload poi cache.
     * */
    private void reloadPoiCache() {
        // Same expiry scheme for indoorDao rows, indoorLocations and poiEntries; locate.retryCount
        // is the value used as the day count.
        List<ReportCacheRecord> availableCache = null;
        try {
            availableCache = LocationDbHolder.indoorDao().getAll();
        } catch (Throwable e) {
            // ignore
        }
        if (CollectionUtils.isEmpty(availableCache)) {
            return;
        }
        List<ReportCacheRecord> expiredCache = new ArrayList<>();
        SdkConfig settings = getConfig();
        int expire = (int) settings.locate.retryCount;
        Date date = new Date();
        Iterator<ReportCacheRecord> iterator = availableCache.iterator();
        while (iterator.hasNext()) {
            ReportCacheRecord report = iterator.next();
            if (date.before(DateUtil.addDays(report.createdAt, expire))) {
                expiredCache.add(report);
                iterator.remove();
            }
        }
        // Removing a row from poiEntries yields the Wi-Fi list keying its entry in
        // indoorLocations.
        if (!indoorLocations.isEmpty() && !poiEntries.isEmpty()) {
            List<WifiInfo2> wifis;
            for (ReportCacheRecord report : availableCache) {
                wifis = poiEntries.remove(report);
                indoorLocations.remove(wifis);
            }
        }
        for (ReportCacheRecord entity : expiredCache) {
            if (entity == null) {
                continue;
            }
            Pair<List<WifiInfo2>, LocateResult> entityPair = entityConverter.decodeReportRecord(entity);
            indoorLocations.put(entityPair.first, entityPair.second);
            poiEntries.put(entity, entityPair.first);
        }
        try {
            LocationDbHolder.indoorDao().deleteAll(availableCache);
        } catch (Throwable e) {
            // ignore
        }
    }

    /*
     * read and filter location cache, available or not.
     * */
    private LocationInfo2 getLatLngCache(LocateTask task, List<WifiInfo2> wifis) {
        // Returns the position cached for the Wi-Fi list that best matches the scan, or null when
        // disabled in config, the scan is empty, nothing matches or the match fails the timeout
        // check.
        if (!getConfig().locate.wifiEnabled) {
            return null;
        }
        if (CollectionUtils.isEmpty(wifis)) {
            return null;
        }
        // The database is read only when memory holds no entries; takeExpiredGeocode deletes stale
        // rows along the way.
        if (geocodeEntries.isEmpty()) {
            List<GeocodeCacheEntry> availableCache = takeExpiredGeocode();
            if (CollectionUtils.isEmpty(availableCache)) {
                return null;
            }
            GeocodeCacheEntry entity;
            int size = availableCache.size();
            for (int i = 0; i < size; i++) {
                entity = availableCache.get(i);
                if (entity == null) {
                    continue;
                }
                Pair<List<WifiInfo2>, LocationInfo2> entityPair = entityConverter.decodeLocationRecord(entity);
                wifiListLatLngs.put(entityPair.first, entityPair.second);
                geocodeEntries.put(entity, entityPair.first);
            }
        }
        if (geocodeEntries.isEmpty()) {
            return null;
        }
        // A snapshot list allows a backwards walk so the most recently used Wi-Fi lists are
        // compared first.
        Set<Map.Entry<GeocodeCacheEntry, List<WifiInfo2>>> entrySet = geocodeEntries.entrySet();
        List<Map.Entry<GeocodeCacheEntry, List<WifiInfo2>>> entries = new ArrayList<>(entrySet);
        ListIterator<Map.Entry<GeocodeCacheEntry, List<WifiInfo2>>> iterator = entries.listIterator(geocodeEntries.size());
        while (iterator.hasPrevious()) {
            Map.Entry<GeocodeCacheEntry, List<WifiInfo2>> tmp = iterator.previous();
            List<WifiInfo2> cacheWifis = tmp.getValue();
            // The first list reaching locate.confidenceThreshold decides the result; if its
            // position is too old, null is returned without trying older lists.
            if (isWifiMatch(wifis, cacheWifis, getConfig().locate.confidenceThreshold)) {
                // Re-putting the key moves it to the end of the access order, so it is tried first
                // next time.
                geocodeEntries.put(tmp.getKey(), cacheWifis);
                if (!isLatLngValid(task, wifiListLatLngs.get(cacheWifis))) {
                    return null;
                }
                return wifiListLatLngs.get(cacheWifis);
            }
        }
        return null;
    }


    /*
     * save wifi location cache.
     * */
    private void storeLatLngCache(List<WifiInfo2> wifis, LocationInfo2 latLng) {
        // Reloading first removes expired rows, then locate.maxCacheSize caps the entries,
        // evicting one oldest row at the limit.
        reloadGeocodeCache();
        SdkConfig settings = getConfig();
        if (wifiListLatLngs.size() >= settings.locate.maxCacheSize) {
            try {
                GeocodeCacheEntry tmp = LocationDbHolder.tileDao().getOldest();
                List<WifiInfo2> wifisTmp = geocodeEntries.remove(tmp);
                wifiListLatLngs.remove(wifisTmp);
                if (tmp != null) {
                    LocationDbHolder.tileDao().delete(tmp);
                }
            } catch (Throwable e) {
                // ignore
            }
        }

        // Memory is updated before the database insert; a failed insert leaves the entry in memory
        // only.
        GeocodeCacheEntry entity = entityConverter.buildDataRecord(wifis, latLng);
        if (entity != null) {
            geocodeEntries.put(entity, wifis);
            wifiListLatLngs.put(wifis, latLng);
            try {
                LocationDbHolder.tileDao().insert(entity);
            } catch (Throwable e) {
                // ignore
            }
        }
    }

    /*
     * returns the still fresh records and deletes the stale ones from the database.
     * */
    private List<GeocodeCacheEntry> takeExpiredGeocode() {
        // Returns the tileDao rows still within the locate.minSources day count and deletes the
        // rest from the database; null when the read fails or is empty.
        List<GeocodeCacheEntry> availableCache = null;
        try {
            availableCache = LocationDbHolder.tileDao().getAll();
        } catch (Throwable e) {
            // ignore
        }
        if (CollectionUtils.isEmpty(availableCache)) {
            return null;
        }
        List<GeocodeCacheEntry> expiredCache = new ArrayList<>();
        SdkConfig settings = getConfig();
        int expire = (int) settings.locate.minSources;
        Date date = new Date();
        Iterator<GeocodeCacheEntry> iterator = availableCache.iterator();
        while (iterator.hasNext()) {
            GeocodeCacheEntry entity = iterator.next();
            if (isGeocodeFresh(entity, date, expire)) {
                expiredCache.add(entity);
                iterator.remove();
            }
        }
        try {
            LocationDbHolder.tileDao().deleteAll(availableCache);
        } catch (Throwable e) {
            // ignore
        }
        return expiredCache;
    }


    /**
     * A null row, a null date or a non-positive day count counts as stale; otherwise fresh while
     * now is before createdAt plus days.
     */
    private boolean isGeocodeFresh(GeocodeCacheEntry cache, Date now, int days) {
        if (cache == null) {
            return false;
        }
        if (days <= 0 || now == null) {
            return false;
        }
        return now.before(DateUtil.addDays(cache.createdAt, days));
    }

    /*
     * returns the still fresh records and deletes the stale ones from the database and memory.
     * */
    private List<LocateCacheRecord> takeExpiredCells() {
        // Returns the beaconDao rows still within geoCode.expireDays, removes the stale rows'
        // geohashes from geocodeCache and deletes those rows; null when the read fails or is
        // empty.
        List<LocateCacheRecord> availableCache = null;
        try {
            availableCache = LocationDbHolder.beaconDao().getAll();
        } catch (Throwable e) {
            // ignore
        }
        if (CollectionUtils.isEmpty(availableCache)) {
            return null;
        }
        SdkConfig settings = getConfig();
        int expire = (int) settings.geoCode.expireDays;
        List<LocateCacheRecord> expiredCache = new ArrayList<>();
        Date date = new Date();
        Iterator<LocateCacheRecord> iterator = availableCache.iterator();
        while (iterator.hasNext()) {
            LocateCacheRecord entity = iterator.next();
            if (entity == null) {
                continue;
            }
            if (date.before(DateUtil.addDays(entity.createdAt, expire))) {
                expiredCache.add(entity);
                iterator.remove();
            }
        }
        String geohash;
        // Stale geohashes are recovered by decrypting each row's payload with its key, the same
        // way storeAddress finds eviction keys.
        for (LocateCacheRecord tmp : availableCache) {
            geohash = AesUtil.decryptFromBase64(tmp.payload, tmp.key);
            geocodeCache.remove(geohash);
        }
        try {
            LocationDbHolder.beaconDao().deleteAll(availableCache);
        } catch (Throwable e) {
            // ignore
        }
        return expiredCache;
    }

    /*
     * returns the still fresh records and deletes the stale ones from the database.
     * */
    private List<ReportCacheRecord> takeExpiredPoi() {
        // Returns the indoorDao rows still within the locate.retryCount day count and deletes the
        // rest from the database; null when the read fails or is empty.
        List<ReportCacheRecord> availableCache = null;
        try {
            availableCache = LocationDbHolder.indoorDao().getAll();
        } catch (Throwable e) {
            // ignore
        }
        if (CollectionUtils.isEmpty(availableCache)) {
            return null;
        }
        List<ReportCacheRecord> expiredCache = new ArrayList<>();
        SdkConfig settings = getConfig();
        int expire = (int) settings.locate.retryCount;
        Date date = new Date();
        Iterator<ReportCacheRecord> iterator = availableCache.iterator();
        while (iterator.hasNext()) {
            ReportCacheRecord entity = iterator.next();
            if (isPoiFresh(entity, date, expire)) {
                expiredCache.add(entity);
                iterator.remove();
            }
        }
        try {
            LocationDbHolder.indoorDao().deleteAll(availableCache);
        } catch (Throwable e) {
            // ignore
        }
        return expiredCache;
    }
}
