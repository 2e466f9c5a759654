/*
 * A plain holder of options: caching starts enabled, while enabled starts false and name starts
 * null.
 */
package com.bytedance.ies.bullet.core.config;

import kotlin.Metadata;

@Metadata
public final class BulletOptions {
    public boolean enableCache;
    public boolean enabled;
    public String name;

    public BulletOptions() {
        this.enableCache = true;
    }
}
