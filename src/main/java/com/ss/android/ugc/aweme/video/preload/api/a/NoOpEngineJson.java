/*
 * Pass-through data filter that reports itself as disabled and not in debug mode.
 */
package com.ss.android.ugc.aweme.video.preload.api.a;

import com.ss.android.ugc.aweme.video.preload.api.PreloadDataFilter;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class NoOpEngineJson implements PreloadDataFilter {
    public static final NoOpEngineJson INSTANCE = new NoOpEngineJson();

    @Override // com.ss.android.ugc.aweme.video.preload.api.PreloadDataFilter
    public JSONObject filter(JSONObject jSONObject) {
        return jSONObject;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.PreloadDataFilter
    public boolean isDebug() {
        return false;
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.PreloadDataFilter
    public boolean isEnabled() {
        return false;
    }
}
