/*
 * Declares the settings a web container reads: debug and loading flags, host and scheme allow and
 * block lists, channel, app name and a URL filter. The flags are boxed Booleans and may be null.
 */
package com.bytedance.ies.bullet.kit.web.bridge;

import java.util.List;

import kotlin.Metadata;

@Metadata
public interface WebConfig {

    Boolean isDebuggable();

    Boolean isLoadingEnabled();

    List<String> getHostWhitelist();

    List<String> getSchemeWhitelist();

    List<String> getHostBlacklist();

    List<String> getSchemeBlacklist();

    String getChannel();

    String getAppName();

    UrlFilter getUrlFilter();

    @Metadata
    final class Factory {
        /**
         * Returns null for any config, and the argument is not read.
         */
        public static UrlFilter createUrlFilter(WebConfig webConfig) {
            return null;
        }
    }


    @Metadata
    public interface UrlFilter {
        boolean isAllowed(String url);

        boolean isAllowed(String host, String url);
    }
}
