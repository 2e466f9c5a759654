/*
 * Enumerates three message-privacy choices, each pairing an integer code (1 to 3), a fixed label
 * string and a drawable resource id; the private constructor sets all three once and the getters
 * read them back.
 */
package com.ss.android.ugc.sicily.settingpage.impl.privacy;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import com.ss.android.ugc.sicily.R;

@Metadata
public enum MessagePrivacy {
    EVERYONE(1, "\u6240\u6709\u4eba", R.drawable.ic_v2_setting_agegroup),
    FRIENDS(2, "\u4e92\u5173\u670b\u53cb", R.drawable.privacy_friends_icon),
    OFF(3, "\u4e0d\u5141\u8bb8\u4efb\u4f55\u4eba\u79c1\u4fe1\u6211", R.drawable.ic_v2_setting_video_none);

    /**
     * Static redirect hook; nothing in this enum reads it, and none of the getters consult it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public final int value;
    public final String desc;
    public final int icon;

    public final String getDesc() {
        return this.desc;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final int getValue() {
        return this.value;
    }

    private MessagePrivacy(int i, String str, int i2) {
        this.value = i;
        this.desc = str;
        this.icon = i2;
    }
}
