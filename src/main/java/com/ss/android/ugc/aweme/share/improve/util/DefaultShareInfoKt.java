package com.ss.android.ugc.aweme.share.improve.util;

import com.ss.android.ugc.aweme.base.share.ShareInfo;

/**
 * An item without share info is shared with an empty one, so readers need no null check.
 */
public final class DefaultShareInfoKt {
    private DefaultShareInfoKt() {
    }

    public static ShareInfo orDefaultShareInfo(ShareInfo shareInfo) {
        return shareInfo != null ? shareInfo : new ShareInfo();
    }
}
