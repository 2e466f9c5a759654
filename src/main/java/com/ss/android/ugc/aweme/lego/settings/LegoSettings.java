package com.ss.android.ugc.aweme.lego.settings;

import android.content.Context;

import com.ss.android.ugc.aweme.lego.runtime.TaskDispatcher;

import kotlin.Metadata;

/**
 * Lego switches, kept in the "lego_settings" preferences and read on every call. Before
 * LegoTaskRunner.init gives the runtime its context every switch is off.
 */
@Metadata
public final class LegoSettings {
    public static final LegoSettings INSTANCE = new LegoSettings();

    /**
     * True moves BOOT_FINISH tasks from NORMAL_HIGH down to NORMAL_DEFAULT. Off unless set.
     */
    public final boolean lowerBootFinishPriority() {
        Context context = TaskDispatcher.appContext;
        return context != null && context.getSharedPreferences("lego_settings", Context.MODE_PRIVATE).getBoolean("lower_boot_finish_priority", false);
    }
}
