/*
 * Immutable event carrying one int index; instances compare by identity.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.event;

import kotlin.Metadata;

@Metadata
public final class ImIndexEvent {
    public final int index;

    public ImIndexEvent(int i) {
        this.index = i;
    }
}
