/*
 * Uploads locally cached records in batches and removes them once the server accepts them. onReady
 * queues uploadCache on the serial executor. uploadCache reads the ErrCacheConfig from whichever
 * SettingsProvider onStateChanged last supplied and uses the stored last-upload time and the
 * record count to decide whether a batch is due. It then trims the oldest rows above the limit,
 * decrypts each row into a CacheInfo and hands a ReportUploadTask to the network executor.
 * CacheUploadCallback keeps the exact rows sent, so a success deletes those rows and stamps the
 * upload time, again on the serial executor.
 */
package com.bytedance.location.sdk.module;

import android.content.Context;

import com.bytedance.bdlocation.log.Logger;
import com.bytedance.location.sdk.base.executor.AppExecutors2;
import com.bytedance.location.sdk.data.db.entity.ValueCacheRecord;
import com.bytedance.location.sdk.data.net.ReportUploadTask;
import com.bytedance.location.sdk.data.net.entity.CacheInfo;
import com.bytedance.location.sdk.data.net.entity.CacheResponse;
import com.bytedance.location.sdk.data.net.entity.ResponseStatus;
import com.bytedance.location.sdk.data.net.entity.SdkConfig;
import com.bytedance.location.sdk.data.prefs.PreferenceStore;
import com.bytedance.location.sdk.data.locate.LocationDbHolder;
import com.bytedance.location.sdk.data.locate.ResultCallback2;
import com.bytedance.location.sdk.module.util.AesUtil;
import com.bytedance.location.sdk.module.util.TextFormatUtil;

import java.util.ArrayList;
import java.util.List;

public class CacheReporter implements LocationStateListener {

    /**
     * Passed unchanged to each ReportUploadTask; the constructor overwrites this default of 1.
     */
    public int reportType = 1;
    /**
     * Static, so every instance shares it; each uploadCache run copies settings.enabled into it
     * before checking uploadEnabled.
     */
    public static boolean moduleDisabled;

    public CacheReporter(Context mContext, int reportType) {
        this.mContext = mContext;
        this.reportType = reportType;
    }

    public Context mContext;

    /**
     * Only the reference is kept, and loadCacheSettings calls getSettings on it at every upload
     * attempt, so a later provider replaces an earlier one.
     */
    @Override
    public void onStateChanged(SettingsProvider settings) {
        this.settingsProvider = settings;
    }

    public static boolean isModuleDisabled() {
        return moduleDisabled;
    }

    public SettingsProvider settingsProvider;


    public AppExecutors2 mExecutors = AppExecutors2.getInstance();

    /**
     * uploadCache and CacheUploadCallback.onUploadSuccess are both posted to serialExecutor, the
     * executor that also carries their database work.
     */
    @Override
    public void onReady() {
        mExecutors.serialExecutor.execute(this::uploadCache);
    }


    /**
     * Until onStateChanged has supplied a provider, this falls back to a newly constructed
     * ErrCacheConfig with its default field values.
     */
    private SdkConfig.ErrCacheConfig loadCacheSettings() {
        if (settingsProvider == null) {
            return new SdkConfig.ErrCacheConfig();
        }
        return settingsProvider.getSettings().errCacheReport;
    }

    private void uploadCache() {
        try {
            SdkConfig.ErrCacheConfig settings = loadCacheSettings();

            moduleDisabled = settings.enabled;

            // Checked before any database access, so a config with uploads off reads and deletes
            // nothing.
            if (!settings.uploadEnabled) {
                Logger.d("{Location}", "Report: disable module because of config, ignore save.");
                return;
            }

            long lastUpload = PreferenceStore.getInstance(mContext).getLong("key_cache_last_upload");

            // When no positive timestamp is stored, the current time is saved and nothing is sent;
            // this starts the first interval, which later runs measure from.
            if (lastUpload <= 0) {
                Logger.v("{Location}", "Report: lastUpload <=0, doesn't need to upload cache data.");
                PreferenceStore.getInstance(mContext).putLong("key_cache_last_upload", System.currentTimeMillis());
                return;
            }

            List<ValueCacheRecord> cacheRecordList = LocationDbHolder.geoHashDao().getAll();
            long maxCount = settings.maxRecords;
            // Converts hours to minutes; the check below multiplies by 60 * 1000 more, e.g.
            // intervalHours 24 gives 1440 minutes and 86,400,000 ms.
            long intervalMinute = settings.intervalHours * 60L;

            // The run is skipped only when both hold: the interval has not elapsed and the count
            // is under maxRecords. Either an elapsed interval or a full cache triggers a report.
            if (System.currentTimeMillis() - lastUpload < (intervalMinute * 60 * 1000) && cacheRecordList.size() < maxCount) {
                Logger.d("{Location}", "Report: doesn't need to report cache data. maxCount: %d, interval minute: %d, " +
                        "cache count: %d, last upload: %s.", maxCount, intervalMinute, cacheRecordList.size(), TextFormatUtil.formatDefault(lastUpload));
                return;
            }

            // Keeps the newest maxCount rows: 120 rows with maxRecords 100 deletes the 20 earliest
            // and reports the 100 left. A count equal to maxRecords deletes nothing.
            if (cacheRecordList.size() > maxCount) {
                long deleteCount = cacheRecordList.size() - maxCount;
                cacheRecordList = LocationDbHolder.geoHashDao().getEarliest(deleteCount);
                LocationDbHolder.geoHashDao().deleteAll(cacheRecordList);
                // get cache again
                cacheRecordList = LocationDbHolder.geoHashDao().getAll();
            }


            // Built from the final list, so a successful upload deletes exactly the rows in this
            // batch and not rows cached after it.
            CacheUploadCallback dataUploadCallback = new CacheUploadCallback(cacheRecordList);

            List<CacheInfo> items = new ArrayList<>();

            for (ValueCacheRecord item : cacheRecordList) {


                // Each record carries its own key for its Base64 payload; the decrypted text
                // becomes geoHash, while value is copied into cacheNum.
                String decryptValue = AesUtil.decryptFromBase64(item.payload, item.key);

                CacheInfo info = new CacheInfo();

                info.cacheNum = item.value;
                info.geoHash = decryptValue;

                items.add(info);
            }

            CacheResponse reportPackage = new CacheResponse();
            reportPackage.cacheInfo = items;

            ReportUploadTask task = new ReportUploadTask(reportPackage, reportType, dataUploadCallback);
            // sendRequest runs on the network executor, and its outcome comes back through
            // dataUploadCallback.
            mExecutors.networkExecutor.execute(task::sendRequest);

        } catch (Exception e) {
            // Any exception while reading, trimming, decrypting or building the batch is only
            // logged; nothing is uploaded in this run and the last-upload time is left as it was.
            Logger.e("{Location}", "Report:upload report cache data error");
        }
    }


    /**
     * Bound to one upload batch; as an inner class it uses the outer mContext and mExecutors.
     */
    public class CacheUploadCallback implements ResultCallback2<ResponseStatus> {
        public List<ValueCacheRecord> cacheItems;

        private CacheUploadCallback(List<ValueCacheRecord> items) {
            this.cacheItems = items;
        }

        private void onUploadSuccess() {
            Logger.i("{Location}", "Report: upload cache data success, update database and sp.");
            try {
                // If the delete throws, the timestamp is still written below, so those rows stay
                // cached and can be included in a later batch.
                LocationDbHolder.geoHashDao().deleteAll(this.cacheItems);
            } catch (Exception e) {
                Logger.e("{Location}", "Report: delete old cache data has error, e: %s.", e.getLocalizedMessage());
            }

            // save timestamp
            PreferenceStore.getInstance(mContext).putLong("key_cache_last_upload", System.currentTimeMillis());
        }

        @Override
        public void onSuccess(ResponseStatus result) {
            // Moves the database and preference writes onto serialExecutor, the executor
            // uploadCache runs on.
            mExecutors.serialExecutor.execute(this::onUploadSuccess);
        }

        /**
         * A failed upload keeps the rows and the old timestamp, so the next onReady run still
         * finds a report due and sends them again.
         */
        @Override
        public void onFailure(int errCode, String errMsg) {
            // do nothing
        }
    }


}
