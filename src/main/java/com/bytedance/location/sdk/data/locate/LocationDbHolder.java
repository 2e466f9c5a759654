/*
 * Holds one process-wide database reference set by init and hands out its DAOs through static
 * accessors; init must run first, or every accessor dereferences a null field.
 */
package com.bytedance.location.sdk.data.locate;

import android.content.Context;

import com.bytedance.location.sdk.data.db.LocationSdkDatabase;
import com.bytedance.location.sdk.data.db.dao.CellDao;
import com.bytedance.location.sdk.data.db.dao.DeviceDao;
import com.bytedance.location.sdk.data.db.dao.GeoCacheDao;
import com.bytedance.location.sdk.data.db.dao.GeoDao;
import com.bytedance.location.sdk.data.db.dao.PoiDao;
import com.bytedance.location.sdk.data.db.dao.PoiInfoDao;
import com.bytedance.location.sdk.data.db.dao.PositionDao;

public class LocationDbHolder {
    public static LocationSdkDatabase database;


    /**
     * Accessor names do not match the DAO they return (cellDao gives a DeviceDao from
     * getSettingDao), so callers should go by the return type.
     */
    public static DeviceDao cellDao() {
        return database.getSettingDao();
    }

    public static CellDao accessPointDao() {
        return database.getGeoCacheDao();
    }

    public static PoiInfoDao tileDao() {
        return database.getPoiDao();
    }

    public static GeoDao beaconDao() {
        return database.getLocationDao();
    }

    public static PositionDao sensorDao() {
        return database.getCacheDao();
    }

    public static GeoCacheDao geoHashDao() {
        return database.getWifiDao();
    }

    public static PoiDao indoorDao() {
        return database.getGeoDao();
    }

    /**
     * Calling again replaces the static reference with whatever getInstance returns for this
     * context.
     */
    public static void init(Context context) {
        database = LocationSdkDatabase.getInstance(context);
    }

}
