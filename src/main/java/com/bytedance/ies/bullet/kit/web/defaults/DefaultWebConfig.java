/*
 * Implements WebConfig with every getter returning null, including both Boolean flags. Unboxing
 * isDebuggable or isLoadingEnabled directly would therefore throw NullPointerException.
 * getUrlFilter delegates to WebConfig.Factory, which also yields null. Subclasses can override
 * single getters to supply real values.
 */
package com.bytedance.ies.bullet.kit.web.defaults;

import com.bytedance.ies.bullet.kit.web.bridge.WebConfig;

import java.util.List;

import kotlin.Metadata;

@Metadata
public class DefaultWebConfig implements WebConfig {

    @Override
    public UrlFilter getUrlFilter() {
        return WebConfig.Factory.createUrlFilter(this);
    }

    @Override
    public Boolean isDebuggable() {
        return null;
    }

    @Override
    public Boolean isLoadingEnabled() {
        return null;
    }

    @Override
    public List<String> getHostWhitelist() {
        return null;
    }

    @Override
    public List<String> getSchemeWhitelist() {
        return null;
    }

    @Override
    public List<String> getHostBlacklist() {
        return null;
    }

    @Override
    public List<String> getSchemeBlacklist() {
        return null;
    }

    @Override
    public String getChannel() {
        return null;
    }

    @Override
    public String getAppName() {
        return null;
    }
}
