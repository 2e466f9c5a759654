package com.bytedance.bdp.appbase.bdpapiextend.settings;

import android.content.Context;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * Asks the server for the mini-app settings.
 */
public interface BdpSelfSettingsService extends IBdpService {
    SettingsResponse requestBdpSettings(Context context, SettingsRequest request);
}
