package com.ss.android.ugc.aweme.emoji.event;

/**
 * Posted on the event bus when the emoji panel shows another page or hides its guide, so that
 * what floats over the panel (tips, previews) can close.
 */
public class EmojiPanelEvent {
}
