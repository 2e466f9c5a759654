/*
 * Empty marker, posted on the default EventBus once a strong tip banner is bound and saved.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.viewholder;

import kotlin.Metadata;

@Metadata
public final class StrongTipEvent {
    public StrongTipEvent() {
    }
}
