/*
 * Keeps one process-wide SdkConfig and refreshes it from storage or the network. refresh queues
 * fetchSettings on the serial executor, which loads the oldest stored SettingData and publishes
 * its mapped config at once. It starts a SettingsFetchTask on the network executor only when no
 * usable record exists or the record is over 12 hours old. A successful fetch replaces both the
 * live config and the stored record, back on the serial executor.
 */
package com.bytedance.location.sdk.module;

import com.bytedance.bdlocation.log.Logger;
import com.bytedance.location.sdk.base.executor.AppExecutors2;
import com.bytedance.location.sdk.data.db.entity.SettingData;
import com.bytedance.location.sdk.data.db.repository.CacheRecordMapper;
import com.bytedance.location.sdk.data.net.SettingsFetchTask;
import com.bytedance.location.sdk.data.net.entity.SdkConfig;
import com.bytedance.location.sdk.data.locate.LocationDbHolder;
import com.bytedance.location.sdk.data.locate.ResultCallback2;
import com.bytedance.location.sdk.module.util.DateUtil;
import com.bytedance.location.sdk.module.util.TextFormatUtil;

import java.util.Date;

public class SettingsManager2 implements SettingsProvider {

    public AppExecutors2 executors = AppExecutors2.getInstance();

    /**
     * The holder class is initialised on the first call, so the single instance is created lazily
     * and, by the JVM's class-initialisation rules, only once.
     */
    public static SettingsManager2 getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static SettingsManager2 instance = new SettingsManager2();
    }

    private SettingsManager2() {
    }

    /**
     * volatile, so a config written on the serial executor is seen by getSettings callers on other
     * threads.
     */
    public volatile SdkConfig settings = new SdkConfig();

    @Override
    public SdkConfig getSettings() {
        // Replaces a null left by the mapper with a default SdkConfig, so callers get a default
        // config instead of null.
        if (settings == null) {
            settings = new SdkConfig();
        }
        return settings;
    }

    private void refreshTask(int scenes) {
        fetchSettings(scenes);
    }

    @Override
    public void refresh(int scenes) {
        executors.serialExecutor.execute(() -> this.refreshTask(scenes));
    }

    private void fetchSettings(int scenes) {
        SettingData storedSettings = null;
        boolean forceRefresh = false;
        try {
            // Any Throwable from the database leaves storedSettings null, which forces a network
            // fetch below.
            storedSettings = LocationDbHolder.sensorDao().getOldest();
        } catch (Throwable e) {
            // if any problem occurs when reading database, force refresh settings.
        }
        // A record goes stale once 12 hours after lastUpload have passed: one stored 13 hours ago
        // forces a refresh, and one stored 11 hours ago does not.
        if (storedSettings == null || new Date().after(DateUtil.addHours(storedSettings.lastUpload, 12))) {
            forceRefresh = true;
        }

        // The mapped stored record is published before any fetch, even when stale, so getSettings
        // serves it until a network reply arrives.
        settings = new CacheRecordMapper().fromDataRecord(storedSettings);

        // storedSettings.lastUpload is read only when forceRefresh is false, and that requires a
        // non-null record.
        if (settings != null && !forceRefresh) {
            Logger.d("{Location}", "Setting: doesn't need to update settings, last upload: %s.", TextFormatUtil.formatDefault(storedSettings.lastUpload.getTime()));
            return;
        }

        // The callback keeps the record read here, so saveSettings can delete exactly that record
        // before inserting the new one.
        SettingsCallback dataUploadCallback = new SettingsCallback(storedSettings);
        SettingsFetchTask task = new SettingsFetchTask(dataUploadCallback, scenes);
        executors.networkExecutor.execute(task::sendRequest);
    }

    public class SettingsCallback implements ResultCallback2<SdkConfig> {

        public SettingData storedSettings;

        public SettingsCallback(SettingData storedSettings) {
            this.storedSettings = storedSettings;
        }

        @Override
        public void onSuccess(final SdkConfig sdkSettings) {
            // The new settings take effect and are stored on the serial executor, in order with
            // refreshes. A failed fetch keeps the stored settings.
            executors.serialExecutor.execute(() -> {
                settings = sdkSettings;
                saveSettings(sdkSettings);
            });
        }

        @Override
        public void onFailure(int errCode, String errMsg) {
        }

        /**
         * Deletes the record read before the fetch, then inserts the newly mapped config. An
         * exception in either step is printed and swallowed, while the live settings already hold
         * the new config.
         */
        private void saveSettings(SdkConfig settings) {
            try {
                if (storedSettings != null) {
                    LocationDbHolder.sensorDao().delete(storedSettings);
                }

                CacheRecordMapper mapper = new CacheRecordMapper();

                SettingData data = mapper.toDataRecord(settings);
                LocationDbHolder.sensorDao().insert(data);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }
}
