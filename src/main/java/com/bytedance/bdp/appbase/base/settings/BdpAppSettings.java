/*
 * Gives each config suffix one shared settings handle. The handle reads cached settings from its
 * own SharedPreferences file and refreshes them through a BdpAppSettingsService. get() builds the
 * handle on first use, wiring a SharedPrefSettingsDao to services looked up from BdpManager. After
 * that, getSettingsModel, getSettings and updateAndGetSettings forward the stored context, query
 * params, DAO, services and validity window to that service. The setters change the shared
 * instance, so every caller of the same suffix sees the new values on its next call.
 */
package com.bytedance.bdp.appbase.base.settings;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.bdp.appbase.base.network.BdpAppNet;
import com.bytedance.bdp.appbase.base.utils.BdpAppKVUtil;
import com.bytedance.bdp.appbase.bdpapiextend.impl.BdpSelfSettingsServiceImpl;
import com.bytedance.bdp.appbase.bdpapiextend.settings.BdpSelfSettingsService;
import com.bytedance.bdp.bdpbase.manager.BdpManager;
import com.bytedance.bdp.serviceapi.defaults.log.BdpLogService;
import com.bytedance.bdp.serviceapi.defaults.network.BdpNetworkService;
import com.bytedance.bdp.serviceapi.hostimpl.Info.BdpInfoService;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class BdpAppSettings {
    /**
     * Keyed by config suffix, with one entry per suffix; nothing here removes entries.
     */
    public static Map<String, BdpAppSettings> instances = new ConcurrentHashMap<>();
    public SharedPrefSettingsDao settingsDao;
    public BdpInfoService infoService;
    public BdpSelfSettingsService selfSettingsService;
    /**
     * Age limit for cached settings in milliseconds: 60 * 60 * 1000 = 3,600,000, which is one
     * hour. Only getSettingsModel uses it.
     */
    public long validDuration = 60 * 60 * 1000;
    /**
     * Null until setQueryParams is called; the map reference is stored and forwarded on every
     * request.
     */
    public Map<String, String> queryParams;
    public Context context;
    public BdpAppSettingsService appSettingsService;

    public Map<String,String> getQueryParams() {
        return queryParams;
    }

    /**
     * Never returns null: when the model carries no settings object, a new empty JSONObject is
     * returned instead.
     */
    public JSONObject getSettings() {
        SettingsModel settingsModel = getSettingsModel();
        JSONObject settings = settingsModel.getSettings();
        if (settings == null) {
            settings = new JSONObject();
        }
        return settings;
    }

    /**
     * Returns the cached model at once. With the default service, a model older than validDuration
     * also queues a background refresh, so fresh values appear only on a later call.
     */
    public SettingsModel getSettingsModel() {
        return appSettingsService.getSettingsModel(context, queryParams, settingsDao, infoService, selfSettingsService, validDuration);
    }

    /**
     * With the default service the request runs on the calling thread, and the stored model is
     * returned after any successful response has been saved.
     */
    public SettingsModel updateAndGetSettings() {
        return appSettingsService.updateAndGetSettings(context, queryParams, settingsDao, infoService, selfSettingsService);
    }

    public void setBdpInfoService(BdpInfoService infoService) {
        this.infoService = infoService;
    }

    public void setBdpSettingsDao(SharedPrefSettingsDao dao) {
        this.settingsDao = dao;
    }

    public void setQueryParams(Map<String, String> queryParams) {
        this.queryParams = queryParams;
    }

    public void setSettingService(BdpSelfSettingsService service) {
        this.selfSettingsService = service;
    }


    public void setValidDuration(long validDuration) {
        this.validDuration = validDuration;
    }

    /**
     * Instances are created on first request for a suffix and reused afterwards. When the
     * network, log, self-settings or app-settings service is missing, a default implementation is registered
     * with BdpManager first, so later lookups elsewhere also find it.
     */
    public static BdpAppSettings get(Context context, String configSuffix) {
        if (instances.get(configSuffix) == null) {
            // Each suffix gets its own preferences file; for example, suffix "demo" uses
            // "demo_bdp_settings_config".
            SharedPreferences sp = BdpAppKVUtil.getInstance().getSharedPreferences(
                    context, configSuffix + "_bdp_settings_config");

            SharedPrefSettingsDao settingsDao = new SharedPrefSettingsDao(sp);
            if (BdpManager.getInst().getService(BdpNetworkService.class) == null) {
                BdpManager.getInst().registerService(BdpNetworkService.class, BdpAppNet.INSTANCE);
            }
            if (BdpManager.getInst().getService(BdpLogService.class) == null) {
                BdpManager.getInst().registerService(BdpLogService.class, android.util.Log::e);
            }
            BdpSelfSettingsService selfSettingsService = BdpManager.getInst().getService(BdpSelfSettingsService.class);

            if (selfSettingsService == null) {
                BdpManager.getInst().registerService(BdpSelfSettingsService.class, new BdpSelfSettingsServiceImpl());
                // Read back from BdpManager so the handle holds whatever object the manager now
                // returns for this interface.
                selfSettingsService = BdpManager.getInst().getService(BdpSelfSettingsService.class);
            }
            // No default is registered for this service, so the handle keeps whatever BdpManager
            // returns, which may be null.
            BdpInfoService bdpInfoService = BdpManager.getInst().getService(BdpInfoService.class);
            BdpAppSettingsService appSettingsService = BdpManager.getInst().getService(BdpAppSettingsService.class);
            if (appSettingsService == null) {
                BdpManager.getInst().registerService(BdpAppSettingsService.class, new BdpAppSettingsServiceImpl());
                appSettingsService = BdpManager.getInst().getService(BdpAppSettingsService.class);
            }
            // validDuration and queryParams keep their defaults here; callers adjust them through
            // the setters.
            BdpAppSettings settings = new BdpAppSettings(context, settingsDao, selfSettingsService, bdpInfoService, appSettingsService);
            instances.put(configSuffix, settings);
            return settings;
        }
        // Later calls with the same suffix ignore their context argument; the first caller's
        // context stays in the instance.
        return instances.get(configSuffix);
    }

    /**
     * A handle built directly through this constructor is not put into instances.
     */
    public BdpAppSettings(Context context, SharedPrefSettingsDao settingsDao, BdpSelfSettingsService selfSettingsService, BdpInfoService infoService, BdpAppSettingsService appSettingsService) {
        this.context = context;
        this.settingsDao = settingsDao;
        this.selfSettingsService = selfSettingsService;
        this.infoService = infoService;
        this.appSettingsService = appSettingsService;
    }
}
