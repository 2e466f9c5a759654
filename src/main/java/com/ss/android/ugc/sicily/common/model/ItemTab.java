package com.ss.android.ugc.sicily.common.model;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import kotlin.Metadata;

/**
 * One home channel tab, as listed under "channel" by the tab settings API or built in by the
 * default tab provider. Type 1 is the follow feed; every other type is a recommend feed.
 */
@Metadata
public class ItemTab {
    /** The id of the tab that hosts the message page instead of a feed. */
    public static final String MESSAGE_TAB_ID = "message";

    /** The id of the tab that hosts the profile page (the user's own, or its menu) instead of a feed. */
    public static final String PROFILE_TAB_ID = "profile";

    @SerializedName("id")
    public String id;

    @SerializedName("name")
    public String name;

    @SerializedName("type")
    public int type;

    @SerializedName("url")
    public String url;

    @SerializedName("is_default")
    public boolean isDefault;

    @SerializedName("is_hide")
    public boolean hide;

    @SerializedName("need_rebuild")
    public boolean rebuild;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * The numeric form of the id, used as the pager item id. An id that is not a number falls
     * back to its hash code.
     */
    public long getIdLong() {
        if (TextUtils.isEmpty(this.id)) {
            return 0;
        }
        try {
            return Long.parseLong(this.id);
        } catch (NumberFormatException e) {
            return this.id.hashCode();
        }
    }

    public boolean isFollowItem() {
        return this.type == 1;
    }

    public boolean isDefaultItem() {
        return this.isDefault;
    }

    public boolean isHide() {
        return this.hide;
    }

    public boolean needRebuild() {
        return this.rebuild;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemTab)) {
            return false;
        }
        ItemTab other = (ItemTab) obj;
        return TextUtils.equals(this.id, other.id) && TextUtils.equals(this.name, other.name)
                && this.type == other.type && TextUtils.equals(this.url, other.url)
                && this.isDefault == other.isDefault && this.hide == other.hide && this.rebuild == other.rebuild;
    }

    @Override
    public int hashCode() {
        int result = this.id != null ? this.id.hashCode() : 0;
        result = result * 31 + (this.name != null ? this.name.hashCode() : 0);
        return result * 31 + this.type;
    }
}
