package com.bytedance.bdp.appbase.bdpapiextend;

import com.bytedance.bdp.bdpbase.service.IBdpService;

/**
 * The open platform's URLs the mini-app base calls: login, location, permission grants, recent
 * apps, the app package, and the guide pages; registered in BdpManager.
 */
public interface BdpOpenApiUrlService extends IBdpService {
    String getLoginUrl();

    String getUserLocationUrl();

    String getSavePermissionGrantUrl();

    String getRecentUrl();

    String getMicroApkUrl();

    String getCurrentDomain();

    String getShortcutGuideUrlCN();

    String getsShortcutGuideUrlI18n();
}
