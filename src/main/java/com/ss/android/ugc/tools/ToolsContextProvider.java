package com.ss.android.ugc.tools;

import android.app.Application;
import android.content.Context;

import com.google.gson.Gson;
import com.ss.android.ugc.tools.analytics.EventSender;
import com.ss.android.ugc.tools.stats.FrameStats;
import com.ss.android.ugc.tools.utils.UtilsHolder;

/**
 * Process-wide holders of the tools: ToolsConfig and ToolsUtilsModule put their settings here when
 * they apply, and the tools read them back.
 */
public final class ToolsContextProvider {
    public static final Companion Companion = new Companion();

    public static Application application;
    /**
     * The tools' debug switch: debug checks fail loudly while it is on.
     */
    public static boolean enabled;
    public static Gson gson;
    public static EventSender eventSender;
    public static FrameStats resourceConfig;
    public static UtilsHolder utils;

    public static final class Companion {
        public final void setApplication(Application application) {
            ToolsContextProvider.application = application;
        }

        public final void setEnabled(boolean enabled) {
            ToolsContextProvider.enabled = enabled;
        }

        public final void setGson(Gson gson) {
            ToolsContextProvider.gson = gson;
        }

        public final void setEventSender(EventSender eventSender) {
            ToolsContextProvider.eventSender = eventSender;
        }

        public final void setResourceConfig(FrameStats frameStats) {
            ToolsContextProvider.resourceConfig = frameStats;
        }
    }

    public static Context getContext() {
        return application;
    }

    /**
     * The Gson set through ToolsConfig, or a plain one while none is set.
     */
    public static Gson gson() {
        Gson current = gson;
        return current != null ? current : new Gson();
    }

    public static boolean isDebug() {
        return enabled;
    }

    public static void setUtils(UtilsHolder utilsHolder) {
        utils = utilsHolder;
    }
}
