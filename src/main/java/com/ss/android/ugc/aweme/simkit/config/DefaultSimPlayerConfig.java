package com.ss.android.ugc.aweme.simkit.config;

import com.ss.android.ugc.aweme.simkit.config.player2.SimPlayerConfig;

/**
 * The player config whose values are used where the app's config gives none.
 */
public class DefaultSimPlayerConfig {
    public static final SimPlayerConfig INSTANCE = new SimPlayerConfig();
}
