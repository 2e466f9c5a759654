package com.ss.android.ugc.aweme.im.sdk.msgdetail;

import android.view.View;

/**
 * View helpers of the media browser.
 */
public final class MsgDetailUtils {
    private MsgDetailUtils() {
    }

    /** Shows the view or takes it out of the layout; a null view is skipped. */
    public static void setVisible(View view, boolean visible) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
