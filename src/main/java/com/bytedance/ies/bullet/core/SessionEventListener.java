/*
 * Base listener whose onEvent does nothing, so subclasses override only what they need.
 */
package com.bytedance.ies.bullet.core;

import com.bytedance.ies.bullet.service.base.event.Event;

import kotlin.Metadata;

@Metadata
public abstract class SessionEventListener {
    public void onEvent(Event event) {
    }
}
