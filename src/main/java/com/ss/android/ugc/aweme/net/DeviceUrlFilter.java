package com.ss.android.ugc.aweme.net;

import com.bytedance.bdinstall.DeviceInterceptor;
import com.ss.android.ugc.aweme.net.config.NetDispatchConfig;
import com.ss.android.ugc.sicily.app.AppInfo2;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Lets the device-register headers go only to the app's own API hosts: those whose host ends with
 * one of the dispatch domain suffixes, and the configured API host.
 */
public final class DeviceUrlFilter implements DeviceInterceptor.UrlFilter {
    @Override
    public boolean matches(String url) throws MalformedURLException {
        String host = new URL(url).getHost();
        for (String suffix : NetDispatchConfig.getDomainSuffixList()) {
            if (host.endsWith(suffix)) {
                return true;
            }
        }
        return host.equals(new URL("https://" + AppInfo2.getStringHolder().text).getHost());
    }
}
