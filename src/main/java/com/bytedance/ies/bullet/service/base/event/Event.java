/*
 * Abstract base type for events, with no members.
 */
package com.bytedance.ies.bullet.service.base.event;

import kotlin.Metadata;

@Metadata
public abstract class Event {
}
