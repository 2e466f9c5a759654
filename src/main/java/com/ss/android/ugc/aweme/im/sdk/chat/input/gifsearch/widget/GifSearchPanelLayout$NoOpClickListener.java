/*
 * A shared listener whose onClick does nothing; registering it makes a view clickable without
 * adding any click action.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.input.gifsearch.widget;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class GifSearchPanelLayout$NoOpClickListener implements View.OnClickListener {
    public static final GifSearchPanelLayout$NoOpClickListener INSTANCE = new GifSearchPanelLayout$NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
