/*
 * Answers URL queries by delegating to the OpenApiUrls and LocationApiUrls singletons, each of
 * which joins its own domain field to a fixed path. Both shortcut-guide URLs are constant strings.
 */
package com.bytedance.bdp.appbase.bdpapiextend.impl;

import com.bytedance.bdp.appbase.bdpapiextend.BdpOpenApiUrlService;

public class BdpOpenApiUrlServiceImpl implements BdpOpenApiUrlService {

    @Override
    public String getLoginUrl() {
        return OpenApiUrls.getInstance().getLoginUrl();
    }

    @Override
    public String getUserLocationUrl() {
        return LocationApiUrls.getInstance().getUserLocationUrl();
    }

    @Override
    public String getSavePermissionGrantUrl() {
        return OpenApiUrls.getInstance().getSavePermissionGrantUrl();
    }

    @Override
    public String getRecentUrl() {
        return OpenApiUrls.getInstance().getRecentUrl();
    }

    @Override
    public String getMicroApkUrl() {
        return OpenApiUrls.getInstance().getMicroApkUrl();
    }

    @Override
    public String getCurrentDomain() {
        // Only the OpenApiUrls domain is reported here; LocationApiUrls keeps its own separate
        // domain field.
        return OpenApiUrls.getInstance().domain;
    }

    @Override
    public String getShortcutGuideUrlCN() {
        // The call only makes sure the singleton exists and its result is discarded; the CN and
        // i18n methods return the same constant.
        OpenApiUrls.getInstance();
        return "https://portal.example/jssdk/h5/add_to_desktop_learn_more/";
    }

    @Override
    public String getsShortcutGuideUrlI18n() {
        OpenApiUrls.getInstance();
        return "https://portal.example/jssdk/h5/add_to_desktop_learn_more/";
    }
}
