/*
 * Enumerates two visibility choices shaped like the message-privacy enum: an integer code, a fixed
 * label string and a drawable id, set by the private constructor and exposed through getters.
 */
package com.ss.android.ugc.sicily.settingpage.impl.privacy;

import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import com.ss.android.ugc.sicily.R;

@Metadata
public enum VisibilityOption {
    OPEN(0, "\u516c\u5f00", R.drawable.ic_v2_setting_agegroup),
    OFF(1, "\u4ec5\u81ea\u5df1\u53ef\u89c1", R.drawable.ic_v2_setting_video_none);

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Codes start at 0 here (OPEN 0, OFF 1), unlike the message enum, which starts at 1.
     */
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

    private VisibilityOption(int i, String str, int i2) {
        this.value = i;
        this.desc = str;
        this.icon = i2;
    }
}
