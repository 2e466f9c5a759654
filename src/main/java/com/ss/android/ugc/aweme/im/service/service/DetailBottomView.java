package com.ss.android.ugc.aweme.im.service.service;

import android.view.View;

/**
 * The IM bar the video detail page shows at its bottom, and the view it is drawn in.
 */
public class DetailBottomView {
    public final View view;

    public DetailBottomView(View view) {
        this.view = view;
    }
}
