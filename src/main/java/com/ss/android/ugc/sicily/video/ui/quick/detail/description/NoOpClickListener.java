/*
 * Shared stateless click listener whose onClick does nothing, for views that need a listener but
 * no action.
 */
package com.ss.android.ugc.sicily.video.ui.quick.detail.description;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
