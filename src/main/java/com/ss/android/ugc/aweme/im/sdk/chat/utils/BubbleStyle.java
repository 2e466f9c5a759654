package com.ss.android.ugc.aweme.im.sdk.chat.utils;

/**
 * Resources of one side's chat bubble (sent by me or by the other side): its background and the
 * colours of the texts drawn on it. All fields are resource ids.
 */
public final class BubbleStyle {
    /** Drawable of the bubble. */
    public final int backgroundRes;
    /** Colour of a card's inner area (e.g. the music banner). */
    public final int backgroundColor;
    public final int textColor;
    public final int recalledTextColor;
    public final int titleColor;
    public final int subtitleColor;
    /** Colour of a card's extra line: amount, status, action. */
    public final int extraColor;
    public final int dividerColor;
    public final int linkColor;
    /** Icon of a call message. */
    public final int iconRes;
    /** Voice message icon at rest and while it plays. */
    public final int voiceIdleRes;
    public final int voicePlayingRes;

    public BubbleStyle(int backgroundRes, int backgroundColor, int textColor, int recalledTextColor, int titleColor,
            int subtitleColor, int extraColor, int dividerColor, int linkColor, int iconRes, int voiceIdleRes,
            int voicePlayingRes) {
        this.backgroundRes = backgroundRes;
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.recalledTextColor = recalledTextColor;
        this.titleColor = titleColor;
        this.subtitleColor = subtitleColor;
        this.extraColor = extraColor;
        this.dividerColor = dividerColor;
        this.linkColor = linkColor;
        this.iconRes = iconRes;
        this.voiceIdleRes = voiceIdleRes;
        this.voicePlayingRes = voicePlayingRes;
    }
}
