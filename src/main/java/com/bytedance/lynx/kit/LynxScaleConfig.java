/*
 * An Event carrying one float scale, fixed when it is constructed.
 */
package com.bytedance.lynx.kit;

import com.bytedance.ies.bullet.service.base.event.Event;

import kotlin.Metadata;

@Metadata
public final class LynxScaleConfig extends Event {
    public final float scale;

    public LynxScaleConfig(float f) {
        this.scale = f;
    }
}
