/*
 * Returns a JSON config, an h from getHttpClient, a b_2 from getTtNetClient, and an enabled flag.
 */
package com.ss.android.ugc.aweme.download.component_api.config;

import com.ss.android.socialbase.downloader.network.h;

import org.json.JSONObject;

public interface NetworkRequestInfo {
    JSONObject getConfig();

    h getHttpClient();

    com.ss.android.socialbase.ttnet.b_2 getTtNetClient();

    boolean isEnabled();
}
