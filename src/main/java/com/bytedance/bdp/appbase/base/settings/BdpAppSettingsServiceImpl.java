/*
 * Implements the cache-then-refresh policy behind BdpAppSettings on top of an ISettingsDao and a
 * BdpSelfSettingsService. getSettingsModel answers from storage. When the stored lastUpdateTime is
 * older than validDuration, it also queues updateAndGetSettings on the IO worker.
 * updateAndGetSettings builds a request carrying the stored ctxInfo and settingsTime, asks the
 * self-settings service, and saves a model only when the response reports success.
 */
package com.bytedance.bdp.appbase.base.settings;

import android.content.Context;

import com.bytedance.bdp.appbase.base.thread.BdpThreadUtil;
import com.bytedance.bdp.appbase.bdpapiextend.settings.BdpSelfSettingsService;
import com.bytedance.bdp.appbase.bdpapiextend.settings.SettingsRequest;
import com.bytedance.bdp.appbase.bdpapiextend.settings.SettingsResponse;
import com.bytedance.bdp.serviceapi.hostimpl.Info.BdpInfoService;

import java.util.Map;

public class BdpAppSettingsServiceImpl implements BdpAppSettingsService {
    public BdpAppSettingsServiceImpl() {
    }

    /**
     * Returns null on an unsuccessful response so the stored model stays as it is. lastUpdateTime
     * is stamped with local time here, while settingsTime comes from the response.
     */
    private SettingsModel fetchSettingsModel(Context context, SettingsRequest settingRequest, BdpSelfSettingsService service) {
        SettingsResponse response = service.requestBdpSettings(context, settingRequest);
        if (!response.success) {
            return null;
        }
        SettingsModel settingsModel = new SettingsModel();
        settingsModel.setCtxInfo(response.ctxInfo);
        settingsModel.setVidInfo(response.vidInfo);
        settingsModel.setSettings(response.settings);
        settingsModel.setSettingsTime(response.settingsTime);
        settingsModel.setLastUpdateTime(System.currentTimeMillis());

        return settingsModel;
    }

    /**
     * Valid while fewer than l milliseconds have passed since time. For example, time 0 (nothing
     * stored) with l 3,600,000 gives false and forces a refresh.
     */
    private boolean isCacheValid(long time, long l) {
        return System.currentTimeMillis() - time < l;
    }

    @Override
    public SettingsModel updateAndGetSettings(Context context, Map<String, String> queryParams, ISettingsDao settingsDao,
                                              BdpInfoService bdpInfoService, BdpSelfSettingsService service) {
        // Loaded first so the request carries the previous ctxInfo and settingsTime; on an empty
        // store these are "" and 0.
        SettingsModel oldSettingsModel = settingsDao.loadSettingsModel();
        SettingsRequest settingsRequest = new SettingsRequest.Builder(bdpInfoService)
                .setQueryParams(queryParams)
                .setCtxInfo(oldSettingsModel.getCtxInfo())
                .setSettingsTime(oldSettingsModel.getSettingsTime())
                .build();
        SettingsModel settingsModel = fetchSettingsModel(context, settingsRequest, service);
        if (settingsModel != null) {
            settingsDao.saveSettingsModel(settingsModel);
        }
        // Reloaded instead of returning the fetched model because the DAO merges new settings into
        // the old ones. SharedPreferences apply() updates memory at once, so the merge is already
        // visible here.
        return settingsDao.loadSettingsModel();
    }

    @Override
    public SettingsModel getSettingsModel(final Context context, final Map<String, String> queryParams, final ISettingsDao settingsDao,
                                          final BdpInfoService bdpInfoService, final BdpSelfSettingsService service, long validDuration) {
        final SettingsModel settingsModel = settingsDao.loadSettingsModel();
        // A failed refresh leaves lastUpdateTime unchanged, so each later call queues another
        // refresh until one succeeds.
        if (!isCacheValid(settingsModel.getLastUpdateTime(), validDuration)) {
            BdpThreadUtil.runOnWorkIO(new Runnable() {
                @Override
                public void run() {
                    updateAndGetSettings(context, queryParams, settingsDao, bdpInfoService, service);
                }
            });
        }
        // Returns the model loaded before any refresh, even when a refresh was just queued.
        return settingsModel;
    }
}
