/*
 * Base for kit delegates that report performance; release does nothing unless overridden.
 */
package com.bytedance.ies.bullet.core.kit;

import com.bytedance.ies.bullet.core.PerfReporter;

import kotlin.Metadata;

@Metadata
public abstract class AbstractKitDelegate implements PerfReporter {
    public void release() {
    }
}
