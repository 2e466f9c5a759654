/*
 * Wraps the Wi-Fi DAO in one shared instance. Writes are moved to the disk I/O executor when
 * called from the main thread and otherwise run inline. Reads run on the calling thread. The only
 * delete offered here clears the whole wifi_data table.
 */
package com.bytedance.bdlocation.store.db.repository;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdlocation.Util;
import com.bytedance.bdlocation.store.db.LocationDatabase;
import com.bytedance.bdlocation.store.db.dao.WifiDao;
import com.bytedance.bdlocation.store.db.entity.WifiEntity;
import com.bytedance.bdlocation.utils.AppExecutors;
import com.bytedance.bdlocation.utils.RandomStringUtils;

import java.util.List;

public class WifiRepository {
    public WifiDao mWifiDao;

    public static WifiRepository sInstance;

    public WifiRepository(Context context) {
        LocationDatabase database = LocationDatabase.getInstance(context);
        mWifiDao = database.wifiDao();
    }

    /**
     * The instance is built from the first caller's context, and later contexts are ignored.
     */
    public static WifiRepository getInstance(Context context) {
        if (sInstance == null) {
            synchronized (WifiRepository.class) {
                if (sInstance == null) {
                    sInstance = new WifiRepository(context);
                }
            }
        }
        return sInstance;
    }

    public void deleteWifiList() {
        // This clears every stored Wi-Fi row, not a selected subset. From the main thread it only
        // queues that work and returns at once.
        if (Util.isMainThread()) {
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    mWifiDao.delete();
                }
            });
        } else {
            mWifiDao.delete();
        }
    }

    public List<WifiEntity> getAllWifiInfos() {
        // This returns all rows in unspecified order and runs synchronously on the caller's
        // thread.
        return mWifiDao.getAllWifiInfos();
    }

    public void insertWifiList(String wifi) {
        // A null or empty Wi-Fi string is ignored and nothing is stored.
        if (TextUtils.isEmpty(wifi)) {
            return;
        }
        // Each call gets a fresh 32-letter random key, so repeated identical lists become separate
        // rows.
        String uniqueId = RandomStringUtils.randomAlphabetic(32);
        final WifiEntity wifiEntity = new WifiEntity(uniqueId, wifi);
        if (Util.isMainThread()) {
            AppExecutors.getInstance().diskIO().execute(new Runnable() {
                @Override
                public void run() {
                    mWifiDao.insert(wifiEntity);
                }
            });
        } else {
            mWifiDao.insert(wifiEntity);
        }
    }

    public int getSize() {
        // This blocks the caller for a count(*) query, so a main-thread insert still queued may
        // not be counted yet.
        return mWifiDao.getSize();
    }
}
