/*
 * Base listener whose onEvent does nothing by default.
 */
package com.bytedance.ies.bullet.service.base.event;

import kotlin.Metadata;

@Metadata
public abstract class EventListener {
    /**
     * Subclasses override this to react; events are otherwise ignored.
     */
    public void onEvent(Event event) {
    }
}
