/*
 * Shared click listener that does nothing, so a view can be made clickable without reacting to
 * clicks.
 */
package com.ss.android.ugc.sicily.slides.ui.interact;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
