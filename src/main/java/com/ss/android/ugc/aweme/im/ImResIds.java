package com.ss.android.ugc.aweme.im;

import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestBoolFlag;

import kotlin.Metadata;

@Metadata
public final class ImResIds {
    public static final ImResIds INSTANCE = new ImResIds();

    /**
     * Read once at class load, so every getter below returns the same style for the whole process.
     */
    public static final boolean newStyle = ImAbTestBoolFlag.INSTANCE.isEnabled();

    /**
     * Each getter returns the first id of its pair when newStyle is set, and the second otherwise.
     */
    public final int getTopIconRes() {
        if (newStyle) {
            return 2131493423;
        }
        return 2131493422;
    }

    public final int getBottomIconRes() {
        if (newStyle) {
            return 2131493425;
        }
        return 2131493424;
    }

    public final int getCardBackgroundRes() {
        if (newStyle) {
            return 2131493385;
        }
        return 2131493384;
    }

    public final int getCardIconRes() {
        if (newStyle) {
            return 2131493383;
        }
        return 2131493382;
    }

    public final boolean isNewStyle() {
        return newStyle;
    }
}
