/*
 * Picks layout resource ids for the IM top and bottom icons and the card background and icon,
 * choosing between an old set and a new set by ImAbTestBoolFlag. The flag is read once, when the
 * class is initialised, and cached in newStyle. Every getter then returns ids from the same set
 * for the rest of the process.
 */
package com.ss.android.ugc.aweme.im;

import com.ss.android.ugc.aweme.R;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImAbTestBoolFlag;

import kotlin.Metadata;

@Metadata
public final class ImResIds {
    public static final ImResIds INSTANCE = new ImResIds();

    public static final boolean newStyle = ImAbTestBoolFlag.INSTANCE.isEnabled();

    public final int getTopIconRes() {
        if (newStyle) {
            return R.layout.im_top_icon_new;
        }
        return R.layout.im_top_icon;
    }

    public final int getBottomIconRes() {
        if (newStyle) {
            return R.layout.im_bottom_icon_new;
        }
        return R.layout.im_bottom_icon;
    }

    public final int getCardBackgroundRes() {
        if (newStyle) {
            return R.layout.im_card_background_new;
        }
        return R.layout.im_card_background;
    }

    public final int getCardIconRes() {
        if (newStyle) {
            return R.layout.im_card_icon_new;
        }
        return R.layout.im_card_icon;
    }

    public final boolean isNewStyle() {
        return newStyle;
    }
}
