/*
 * Wraps the location DAO in one shared instance. Writes go to the disk I/O executor when called
 * from the main thread and run inline otherwise. Reads always run on the calling thread. Because
 * main-thread writes are queued, a read issued right after one may not see it yet.
 */
package com.bytedance.bdlocation.store.db.repository;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdlocation.Util;
import com.bytedance.bdlocation.store.db.LocationDatabase;
import com.bytedance.bdlocation.store.db.dao.LocationDao;
import com.bytedance.bdlocation.store.db.entity.LocationEntity;
import com.bytedance.bdlocation.utils.AppExecutors;
import com.bytedance.bdlocation.utils.RandomStringUtils;

import java.util.List;

public class LocationDataRepository {
    public LocationDao mLocationDao;

    public static LocationDataRepository sInstance;

    public LocationDataRepository(Context context) {
        LocationDatabase database = LocationDatabase.getInstance(context);
        mLocationDao = database.locationDao();
    }

    /**
     * The instance is built from the first caller's context, and later contexts are ignored.
     */
    public static LocationDataRepository getInstance(Context context) {
        if (sInstance == null) {
            synchronized (LocationDataRepository.class) {
                if (sInstance == null) {
                    sInstance = new LocationDataRepository(context);
                }
            }
        }
        return sInstance;
    }

    public void deleteLocationData(List<LocationEntity> locationEntities) {
        // A main-thread delete is only queued, so this method returns before the rows are removed.
        if (Util.isMainThread()) {
            AppExecutors.getInstance().diskIO().execute(() -> {
                mLocationDao.delete(locationEntities);
            });
        } else {
            mLocationDao.delete(locationEntities);
        }
    }

    public void insertLocationInfo(String loc) {
        // A null or empty payload is dropped silently and no row is written.
        if (TextUtils.isEmpty(loc)) {
            return;
        }
        // A fresh 32-letter random key lets identical payloads be stored as separate rows.
        String uniqueId = RandomStringUtils.randomAlphabetic(32);
        LocationEntity locationEntity = new LocationEntity(uniqueId, loc);
        if (Util.isMainThread()) {
            AppExecutors.getInstance().diskIO().execute(() -> {
                mLocationDao.insert(locationEntity);
            });
        } else {
            mLocationDao.insert(locationEntity);
        }
    }

    public List<LocationEntity> getLocationData(long maxNum) {
        // This returns up to maxNum rows, oldest collect_time first, and runs synchronously on the
        // caller's thread.
        return mLocationDao.getLocationData(maxNum);
    }

    public int getSize() {
        // This blocks the caller while the row count is read. It may miss an insert still queued
        // on the executor.
        return mLocationDao.getSize();
    }

    public LocationEntity getLatestLocationData() {
        return mLocationDao.getLatestLocationData();
    }
}
