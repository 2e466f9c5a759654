/*
 * Singleton logger that discards every log call and reports an empty tag and version, never null,
 * so callers need no null checks on those strings.
 */
package com.ss.android.ugc.aweme.video.preload.api.a;

import android.content.Context;

import kotlin.Metadata;

import com.ss.android.ugc.aweme.video.preload.api.PreloadLogger;

import org.json.JSONObject;

@Metadata
public final class NoOpPreloadLogger implements PreloadLogger {
    public static final NoOpPreloadLogger INSTANCE = new NoOpPreloadLogger();

    @Override // com.ss.android.ugc.aweme.video.preload.api.PreloadLogger
    public String getTag() {
        return "";
    }

    @Override // com.ss.android.ugc.aweme.video.preload.api.PreloadLogger
    public String getVersion() {
        return "";
    }

    /**
     * The context, name and JSON payload are all ignored, so passing null for any of them has no
     * effect.
     */
    @Override // com.ss.android.ugc.aweme.video.preload.api.PreloadLogger
    public void log(Context context, String str, JSONObject jSONObject) {
    }
}
