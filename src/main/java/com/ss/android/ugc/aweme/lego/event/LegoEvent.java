package com.ss.android.ugc.aweme.lego.event;

import kotlin.Metadata;

/**
 * An event handed to a lego component's EventListener.
 */
@Metadata
public final class LegoEvent {
}
