/*
 * Callbacks through which a touch handler reports drag progress, scaling state and dismissal.
 */
package com.ss.android.ugc.core.profile.avatar.view;

import kotlin.Metadata;

@Metadata
public interface SwitchModeListener {
    void onReset();

    void onDragProgress(float f);

    void onTimeChanged(long j2);

    void onScalingChanged(boolean z);

    void onDismiss();
}
