package com.bytedance.bdp.appbase.base.settings;

import android.content.Context;

import com.bytedance.bdp.appbase.bdpapiextend.settings.BdpSelfSettingsService;
import com.bytedance.bdp.bdpbase.service.IBdpService;
import com.bytedance.bdp.serviceapi.hostimpl.Info.BdpInfoService;

import java.util.Map;

/**
 * Gives the mini-app settings: fetched from the server and stored, or the stored ones while they
 * are still fresh.
 */
public interface BdpAppSettingsService extends IBdpService {
    SettingsModel updateAndGetSettings(Context context, Map<String, String> queryParams, ISettingsDao settingsDao,
                                       BdpInfoService bdpInfoService, BdpSelfSettingsService service);

    SettingsModel getSettingsModel(Context context, Map<String, String> queryParams, ISettingsDao settingsDao,
                                   BdpInfoService bdpInfoService, BdpSelfSettingsService service, long validDuration);
}
