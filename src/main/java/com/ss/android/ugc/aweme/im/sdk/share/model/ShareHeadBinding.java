package com.ss.android.ugc.aweme.im.sdk.share.model;

import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * The views of the share panel's head row that ShareHeadController drives: the clickable row and
 * its check icon. useAltUncheckedIcon picks the second unchecked icon.
 */
public final class ShareHeadBinding {
    public final ViewGroup headView;
    public final ImageView checkIcon;
    public final boolean useAltUncheckedIcon;

    public ShareHeadBinding(ViewGroup headView, ImageView checkIcon, boolean useAltUncheckedIcon) {
        this.headView = headView;
        this.checkIcon = checkIcon;
        this.useAltUncheckedIcon = useAltUncheckedIcon;
    }
}
