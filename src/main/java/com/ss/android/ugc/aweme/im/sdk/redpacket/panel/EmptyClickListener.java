/*
 * A click listener whose onClick does nothing, shared through one static instance so callers need
 * not allocate their own.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.panel;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener instance = new EmptyClickListener();

    @Override
    public final void onClick(View view) {
    }
}
