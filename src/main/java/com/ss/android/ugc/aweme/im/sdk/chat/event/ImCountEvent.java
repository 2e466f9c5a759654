/*
 * Immutable event carrying one int count; instances compare by identity.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.event;

import kotlin.Metadata;

@Metadata
public final class ImCountEvent {
    public final int count;

    public ImCountEvent(int i) {
        this.count = i;
    }
}
