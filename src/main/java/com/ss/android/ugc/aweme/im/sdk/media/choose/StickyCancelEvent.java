package com.ss.android.ugc.aweme.im.sdk.media.choose;

/**
 * Posted on the event bus to close an open media chooser at once, without its animation and
 * without a result.
 */
public final class StickyCancelEvent {
}
