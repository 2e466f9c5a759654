/*
 * Gives the rest of the code one shared access point to the GNSS setting DAO. Writes check whether
 * the caller is on the main thread. If so, the DAO call is handed to the disk I/O executor without
 * waiting; otherwise it runs inline. getLastSetting always runs on the calling thread.
 */
package com.bytedance.bdlocation.store.db.repository;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdlocation.Util;
import com.bytedance.bdlocation.store.db.LocationDatabase;
import com.bytedance.bdlocation.store.db.dao.GnssSettingDao;
import com.bytedance.bdlocation.store.db.entity.GnssSettingEntity;
import com.bytedance.bdlocation.utils.AppExecutors;
import com.bytedance.bdlocation.utils.RandomStringUtils;

public class GnssSettingRepository {

    public GnssSettingDao mSettingDao;

    public static GnssSettingRepository sInstance;

    public GnssSettingRepository(Context context) {
        LocationDatabase database = LocationDatabase.getInstance(context);
        mSettingDao = database.gnssSettingDao();
    }

    /**
     * The first caller's context builds the instance. Contexts passed on later calls are ignored
     * once sInstance is set.
     */
    public static GnssSettingRepository getInstance(Context context) {
        if (sInstance == null) {
            synchronized (GnssSettingRepository.class) {
                if (sInstance == null) {
                    sInstance = new GnssSettingRepository(context);
                }
            }
        }
        return sInstance;
    }

    public void deleteSetting(GnssSettingEntity gnssSetting) {
        // On the main thread the delete is only queued, so this method returns before the row is
        // gone.
        if (Util.isMainThread()) {
            AppExecutors.getInstance().diskIO().execute(() -> {
                mSettingDao.delete(gnssSetting);
            });
        } else {
            mSettingDao.delete(gnssSetting);
        }
    }

    public void insert(String setting) {
        // TextUtils.isEmpty covers both null and "", so neither ever produces a row.
        if (TextUtils.isEmpty(setting)) {
            return;
        }
        // Each insert gets a fresh key of 32 random letters, so inserting the same setting text
        // twice stores two rows.
        String uniqueId = RandomStringUtils.randomAlphabetic(32);
        GnssSettingEntity gnssSettingEntity = new GnssSettingEntity(uniqueId, setting);
        if (Util.isMainThread()) {
            AppExecutors.getInstance().diskIO().execute(() -> {
                mSettingDao.insert(gnssSettingEntity);
            });
        } else {
            mSettingDao.insert(gnssSettingEntity);
        }
    }

    public GnssSettingEntity getLastSetting() {
        // This runs the query on the caller's thread and returns null when no setting has been
        // stored.
        return mSettingDao.getLastSetting();
    }
}
