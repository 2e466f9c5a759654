/*
 * Callback contract for three lifecycle notifications, start, stop and release, none taking
 * arguments or returning values.
 */
package com.ss.android.ugc.asve.a;

import kotlin.Metadata;

@Metadata
public interface StateListener {
    void onStart();

    void onStop();

    void onRelease();
}
