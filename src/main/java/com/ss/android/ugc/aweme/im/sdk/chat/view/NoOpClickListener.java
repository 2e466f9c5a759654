/*
 * Click listener whose onClick does nothing, shared through one static instance so a view can be
 * made clickable with no action.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.view;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener instance = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
