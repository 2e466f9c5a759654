/*
 * Stateless shared listener; its empty onClick makes a view clickable without any action on tap.
 */
package com.ss.android.ugc.aweme.notification.general;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class NoOpClickListener implements View.OnClickListener {
    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    @Override
    public final void onClick(View view) {
    }
}
