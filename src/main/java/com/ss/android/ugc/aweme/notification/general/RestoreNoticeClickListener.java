/*
 * Stateless shared listener set on the disturb tip's restore text; its onClick does no work when
 * tapped.
 */
package com.ss.android.ugc.aweme.notification.general;

import android.view.View;

import kotlin.Metadata;

@Metadata
public final class RestoreNoticeClickListener implements View.OnClickListener {
    public static final RestoreNoticeClickListener INSTANCE = new RestoreNoticeClickListener();

    @Override
    public final void onClick(View view) {
    }
}
