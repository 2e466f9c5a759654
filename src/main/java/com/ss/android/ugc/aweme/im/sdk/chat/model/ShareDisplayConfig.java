package com.ss.android.ugc.aweme.im.sdk.chat.model;

/** How a shared video card shows: whether it fits the video's aspect, shows its title, and plays. */
public class ShareDisplayConfig {
    /** Whether the card is resized to the video's width and height. */
    public boolean adaptAspect;
    public int videoWidth;
    public int videoHeight;
    /** Whether the card shows the video's title under the cover. */
    public boolean showTitle = true;
    /** Whether a click opens the video to play in full. */
    public boolean playable = true;
    /** Whether the video plays inside the card. */
    public boolean inlinePlayable;
}
