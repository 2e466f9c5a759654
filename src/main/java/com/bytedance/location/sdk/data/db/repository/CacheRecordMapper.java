/*
 * Converts between in-memory location models and database row objects. Each build method draws a
 * fresh 32-character random key and stores it in the row. It then encrypts each JSON payload with
 * AesUtil under that same key, so a row carries what is needed to read it back. The matching
 * decode method reads the key from the row, decrypts, then parses. Device and setting rows differ:
 * their payload is stored as plain JSON. Builders return null when required input is missing, and
 * setting rows that fail to parse are deleted from the database.
 */
package com.bytedance.location.sdk.data.db.repository;

import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.location.sdk.base.json.JsonUtils;
import com.bytedance.location.sdk.data.db.entity.CellData;
import com.bytedance.location.sdk.data.db.entity.DeviceData;
import com.bytedance.location.sdk.data.db.entity.GeocodeCacheEntry;
import com.bytedance.location.sdk.data.db.entity.LocateCacheRecord;
import com.bytedance.location.sdk.data.db.entity.ReportCacheRecord;
import com.bytedance.location.sdk.data.db.entity.SettingData;
import com.bytedance.location.sdk.data.db.entity.ValueCacheRecord;
import com.bytedance.location.sdk.data.geohash.GeoHash;
import com.bytedance.location.sdk.data.locate.LocationDbHolder;
import com.bytedance.location.sdk.data.net.entity.LocateResult;
import com.bytedance.location.sdk.data.net.entity.LocationInfo2;
import com.bytedance.location.sdk.data.net.entity.SdkConfig;
import com.bytedance.location.sdk.module.model.CellInfo2;
import com.bytedance.location.sdk.module.model.DeviceData2;
import com.bytedance.location.sdk.module.model.WifiInfo2;
import com.bytedance.location.sdk.module.util.AesUtil;
import com.bytedance.location.sdk.module.util.RandomUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class CacheRecordMapper {
    public CacheRecordMapper() {
    }

    /**
     * Parses each row's plain JSON payload back to DeviceData2, keeping input order. A null or
     * empty list gives Collections.emptyList(), which is immutable, so callers must not add to it.
     */
    public List<DeviceData2> decodeRecords(List<DeviceData> records) {
        if (records != null && !records.isEmpty()) {
            int size = records.size();
            ArrayList result = new ArrayList(size);
            Iterator iterator = records.iterator();

            while (iterator.hasNext()) {
                DeviceData record = (DeviceData) iterator.next();
                String payload = record.payload;
                DeviceData2 deviceData = JsonUtils.fromJson(payload, DeviceData2.class);
                result.add(deviceData);
            }

            return result;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Returns null for a null or empty Wi-Fi list; the location is serialized even when null. Both
     * payloads use the same key, which decodeLocationRecord relies on.
     */
    public GeocodeCacheEntry buildDataRecord(List<WifiInfo2> wifis, LocationInfo2 location) {
        if (wifis != null && !wifis.isEmpty()) {
            String key = RandomUtil.randomString(32);
            GeocodeCacheEntry entry = new GeocodeCacheEntry(key);
            String wifisJson = JsonUtils.toJson(wifis, List.class);
            entry.wifisPayload = AesUtil.encryptToBase64(wifisJson, key);
            String locationJson = JsonUtils.toJson(location, LocationInfo2.class);
            entry.locationPayload = AesUtil.encryptToBase64(locationJson, key);
            entry.createdAt = new Date();
            return entry;
        } else {
            return null;
        }
    }

    /**
     * Encrypts four JSON payloads under one key: the Wi-Fi list into locationsPayload, the
     * result's pois into settingsPayload, its aois into reportPayload, and the whole result into
     * locatePayload. locateResult is dereferenced without a check, so it must be non-null whenever
     * the Wi-Fi list is non-empty.
     */
    public ReportCacheRecord buildReportRecord(List<WifiInfo2> wifis, LocateResult locateResult) {
        if (wifis != null && !wifis.isEmpty()) {
            String key = RandomUtil.randomString(32);
            ReportCacheRecord record = new ReportCacheRecord(key);
            String wifisJson = JsonUtils.toJson(wifis, List.class);
            record.locationsPayload = AesUtil.encryptToBase64(wifisJson, key);
            String poisJson = JsonUtils.toJson(locateResult.pois, List.class);
            record.settingsPayload = AesUtil.encryptToBase64(poisJson, key);
            String aoisJson = JsonUtils.toJson(locateResult.aois, List.class);
            record.reportPayload = AesUtil.encryptToBase64(aoisJson, key);
            String resultJson = JsonUtils.toJson(locateResult, LocateResult.class);
            record.locatePayload = AesUtil.encryptToBase64(resultJson, key);
            record.updatedAt = new Date();
            return record;
        } else {
            return null;
        }
    }

    /**
     * Has no null check; the row key doubles as the encryption key, and decodeValueRecord reverses
     * this.
     */
    public ValueCacheRecord buildValueRecord(String payload, int value) {
        String key = RandomUtil.randomString(32);
        ValueCacheRecord record = new ValueCacheRecord(key);
        record.payload = AesUtil.encryptToBase64(payload, key);
        record.value = value;
        record.createdAt = new Date();
        return record;
    }

    /**
     * Stores the config as unencrypted JSON; null in gives null out.
     */
    public SettingData toDataRecord(SdkConfig sdkConfig) {
        if (sdkConfig == null) {
            return null;
        } else {
            SettingData settingData = new SettingData();
            settingData.payload = JsonUtils.toJson(sdkConfig, SdkConfig.class);
            return settingData;
        }
    }

    /**
     * If parsing throws, config is still null. The row is then deleted through discardRecord and
     * null is returned, so once the delete succeeds the same bad payload is not parsed again.
     */
    public SdkConfig fromDataRecord(SettingData settingData) {
        if (settingData == null) {
            return null;
        } else {
            SdkConfig config = null;
            try {
                String payload = settingData.payload;
                config = JsonUtils.fromJson(payload, SdkConfig.class);
                return config;
            } catch (Throwable e) {
                this.discardRecord(settingData);
                return config;
            }
        }
    }

    /**
     * Deletes the row through the DAO and swallows any error, so the caller still gets its null
     * result.
     */
    private void discardRecord(SettingData settingData) {
        if (settingData == null) {
            return;
        }

        try {
            LocationDbHolder.sensorDao().delete(settingData);
        } catch (Throwable ignored) {
        }

    }

    /**
     * Returns the decrypted text together with the original row, so callers can still use the
     * row's value and key after reading it.
     */
    public Pair<String, ValueCacheRecord> decodeValueRecord(ValueCacheRecord record) {
        String payload = record.payload;
        String key = record.key;
        String decrypted = AesUtil.decryptFromBase64(payload, key);
        return new Pair(decrypted, record);
    }

    /**
     * The payload decrypts to the geohash text written by buildLocateRecord, and meta decrypts to
     * the result JSON; both use the row key.
     */
    public Pair<String, LocateResult> decodeLocateRecord(LocateCacheRecord record) {
        String payload = record.payload;
        String payloadKey = record.key;
        String geohash = AesUtil.decryptFromBase64(payload, payloadKey);
        String meta = record.meta;
        String metaKey = record.key;
        String metaJson = AesUtil.decryptFromBase64(meta, metaKey);
        Class<LocateResult> clazz = LocateResult.class;
        LocateResult locateResult = JsonUtils.fromJson(metaJson, clazz);
        return new Pair(geohash, locateResult);
    }

    /**
     * Reverses buildSettingsRecord: both fields decrypt with the row key, then parse into the cell
     * and its location.
     */
    public Pair<CellInfo2, LocationInfo2> decodeDataRecordPair(CellData cellData) {
        String decryptedCellPayload = cellData.cellPayload;
        String decryptCellKey = cellData.key;
        String decryptedCellJson = AesUtil.decryptFromBase64(decryptedCellPayload, decryptCellKey);
        String locationPayload = cellData.locationPayload;
        String locationKey = cellData.key;
        String decryptedLocationJson = AesUtil.decryptFromBase64(locationPayload, locationKey);
        CellInfo2 cellInfo = JsonUtils.fromJson(decryptedCellJson, CellInfo2.class);
        LocationInfo2 location = JsonUtils.fromJson(decryptedLocationJson, LocationInfo2.class);
        return new Pair(cellInfo, location);
    }

    /**
     * Reads only locationsPayload and locatePayload; the pois and aois payloads are not decoded
     * here. Empty text, or the literal text null, leaves that side of the pair null instead of
     * being parsed.
     */
    public Pair<List<WifiInfo2>, LocateResult> decodeReportRecord(ReportCacheRecord record) {
        String locationsPayload = record.locationsPayload;
        String locationsKey = record.key;
        String wifisJson = AesUtil.decryptFromBase64(locationsPayload, locationsKey);
        String locatePayload = record.locatePayload;
        String locateKey = record.key;
        String resultJson = AesUtil.decryptFromBase64(locatePayload, locateKey);
        List wifis = null;
        LocateResult locateResult = null;
        if (!TextUtils.isEmpty(wifisJson) && !"null".equals(wifisJson)) {
            wifis = JsonUtils.parseList(wifisJson, WifiInfo2.class);
        }

        if (!TextUtils.isEmpty(resultJson) && !"null".equals(resultJson)) {
            locateResult = JsonUtils.fromJson(resultJson, LocateResult.class);
        }

        return new Pair(wifis, locateResult);
    }

    /**
     * Reverses buildDataRecord; unlike decodeReportRecord, it parses without checking for empty or
     * null text.
     */
    public Pair<List<WifiInfo2>, LocationInfo2> decodeLocationRecord(GeocodeCacheEntry entry) {
        String wifisPayload = entry.wifisPayload;
        String wifisKey = entry.key;
        String wifisJson = AesUtil.decryptFromBase64(wifisPayload, wifisKey);
        String locationPayload = entry.locationPayload;
        String locationKey = entry.key;
        String locationJson = AesUtil.decryptFromBase64(locationPayload, locationKey);
        Class<LocationInfo2> locationClass = LocationInfo2.class;
        List wifis = JsonUtils.parseList(wifisJson, WifiInfo2.class);
        LocationInfo2 location = JsonUtils.fromJson(locationJson, locationClass);
        return new Pair(wifis, location);
    }

    /**
     * Stores the device data as plain JSON; the random key only identifies the row.
     */
    public DeviceData buildDeviceRecord(DeviceData2 deviceData) {
        String key = RandomUtil.randomString(32);
        DeviceData record = new DeviceData(key);
        Class deviceDataClass = DeviceData2.class;
        String json = JsonUtils.toJson(deviceData, deviceDataClass);
        record.payload = json;
        return record;
    }

    /**
     * Needs both a result and its latLng, or returns null. The coordinates go to GeoHash as
     * longitude then latitude with precision 8, and both the geohash and the full result are
     * encrypted under the row key.
     */
    public LocateCacheRecord buildLocateRecord(LocateResult locateResult) {
        if (locateResult != null && locateResult.latLng != null) {
            String key = RandomUtil.randomString(32);
            LocationInfo2 latLng = locateResult.latLng;
            LocateCacheRecord record = new LocateCacheRecord(key);
            double longitude = latLng.longitude;
            double latitude = latLng.latitude;
            short precision = 8;
            String geohash = GeoHash.encodeGeohash(longitude, latitude, precision);
            record.payload = AesUtil.encryptToBase64(geohash, key);
            String resultJson = JsonUtils.toJson(locateResult, LocateResult.class);
            record.meta = AesUtil.encryptToBase64(resultJson, key);
            return record;
        } else {
            return null;
        }
    }

    /**
     * Returns null unless both cell and location are given; both payloads share the row key, as
     * decodeDataRecordPair expects.
     */
    public CellData buildSettingsRecord(CellInfo2 cellInfo, LocationInfo2 location) {
        if (cellInfo != null && location != null) {
            String key = RandomUtil.randomString(32);
            CellData cellData = new CellData(key);
            Class cellClass = CellInfo2.class;
            String json = JsonUtils.toJson(cellInfo, cellClass);
            cellData.cellPayload = AesUtil.encryptToBase64(json, key);
            Class locationClass = LocationInfo2.class;
            json = JsonUtils.toJson(location, locationClass);
            cellData.locationPayload = AesUtil.encryptToBase64(json, key);
            cellData.createdAt = new Date();
            return cellData;
        } else {
            return null;
        }
    }
}
