/*
 * Immutable record of one onActivityResult call, posted by ActivityResultViewModel.
 */
package com.ss.android.ugc.sicily.common.tabswitch;

import android.content.Intent;

import kotlin.Metadata;

/**
 * One result an activity received in onActivityResult.
 */
@Metadata
public final class ActivityResultEvent {
    public final int requestCode;
    public final int resultCode;
    /**
     * The result intent as received; it may be null.
     */
    public final Intent data;

    public ActivityResultEvent(int requestCode, int resultCode, Intent data) {
        this.requestCode = requestCode;
        this.resultCode = resultCode;
        this.data = data;
    }
}
