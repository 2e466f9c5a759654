package com.ss.android.ugc.sicily.gateway.sicily;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import kotlin.Metadata;

/**
 * Punishment notice of a user. banType tells the kind of ban; the two link contents are the
 * prompt bar text and the full text of the notice.
 */
@Metadata
public final class PunishRemindInfo implements Serializable {
    @SerializedName("is_punish")
    public boolean isPunish;
    @SerializedName("ban_type")
    public int banType;
    @SerializedName("punish_title")
    public String punishTitle;
    @SerializedName("punish_content")
    public PunishLinkContent punishContent;
    @SerializedName("prompt_bar")
    public PunishLinkContent promptBar;
    @SerializedName("punish_icon")
    public UrlStruct punishIcon;
    @SerializedName("punish_icon_dark")
    public UrlStruct punishIconDark;

    public final boolean isPunish() {
        return this.isPunish;
    }

    public final int getBanType() {
        return this.banType;
    }

    public final String getPunishTitle() {
        return this.punishTitle;
    }

    public final PunishLinkContent getPunishContent() {
        return this.punishContent;
    }

    public final PunishLinkContent getPromptBar() {
        return this.promptBar;
    }

    public final UrlStruct getPunishIcon() {
        return this.punishIcon;
    }

    public final UrlStruct getPunishIconDark() {
        return this.punishIconDark;
    }
}
