/*
 * A shared click listener whose onClick does nothing; attaching it makes a view clickable, so that
 * view takes taps without acting on them.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class EmptyClickListener implements View.OnClickListener {
    public static final EmptyClickListener INSTANCE;

    @Override
    public final void onClick(View it) {
    }

    static {
        EmptyClickListener emptyClickListener = new EmptyClickListener();
        INSTANCE = emptyClickListener;
    }
}
