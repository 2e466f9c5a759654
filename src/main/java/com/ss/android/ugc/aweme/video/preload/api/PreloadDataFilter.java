/*
 * Transforms a JSON object and reports its enabled and debug flags.
 */
package com.ss.android.ugc.aweme.video.preload.api;

import org.json.JSONObject;

public interface PreloadDataFilter {
    JSONObject filter(JSONObject jSONObject);

    boolean isDebug();

    boolean isEnabled();
}
