/*
 * An empty TextBubble.Callback2 marker that StickerBubble installs as each popup's arrow listener.
 */
package com.ss.android.ugc.tools.sticker.popup;

import kotlin.Metadata;

@Metadata
public final class BubbleCallback implements TextBubble.Callback2 {
}
