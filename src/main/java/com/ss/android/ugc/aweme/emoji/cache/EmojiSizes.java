package com.ss.android.ugc.aweme.emoji.cache;

import com.bytedance.common.utility.UIUtils2;
import com.bytedance.ies.ugc.appcontext.AppContextManager;

/**
 * Sizes shared by the emoji tab items: the side of the square cell an emoji icon is centred in.
 */
public final class EmojiSizes {
    public static final int itemSize = (int) UIUtils2.dip2Px(AppContextManager.INSTANCE.getApplicationContext(), 24f);

    private EmojiSizes() {
    }
}
