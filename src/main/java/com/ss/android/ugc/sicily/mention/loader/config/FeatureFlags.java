/*
 * isEnabled returns a fixed true, and MentionFactory reads it once at class load to choose its
 * loader model.
 */
package com.ss.android.ugc.sicily.mention.loader.config;

import kotlin.Metadata;

/**
 * 在这里快速切换feature能力，并对外提供访问
 *
 *
 */
@Metadata
public final class FeatureFlags {

    public static final FeatureFlags instance = new FeatureFlags();

    public static final boolean isEnabled() {
        return true;
    }
}
