/*
 * Click listener that ignores every click; its shared INSTANCE lets a view consume taps while
 * reporting nothing.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_ui_pack.viewholder;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
