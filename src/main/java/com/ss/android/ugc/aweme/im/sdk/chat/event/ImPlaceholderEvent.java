/*
 * Event type with no fields and no equals override, so instances compare by identity.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.event;

import kotlin.Metadata;

@Metadata
public final class ImPlaceholderEvent {
}
