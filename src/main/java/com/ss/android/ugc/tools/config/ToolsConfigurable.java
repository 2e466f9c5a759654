/*
 * Setter contract through which withConfig blocks give ToolsConfig its Application, Gson and
 * FrameStats settings.
 */
package com.ss.android.ugc.tools.config;

import android.app.Application;

import com.google.gson.Gson;
import com.ss.android.ugc.tools.stats.FrameStats;

import kotlin.Metadata;

@Metadata
public interface ToolsConfigurable {
    void setApplication(Application application);

    void setGson(Gson gson);

    void setResourceConfig(FrameStats frameStats);
}
