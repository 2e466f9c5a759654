/*
 * Mutable, Serializable pair of the teen-mode on/off flag and its raw status type, built by
 * TeenageModeManager and stored there as Gson JSON. Gson uses the field names as JSON keys, so
 * renaming a field would leave that value unread in entries stored earlier.
 */
package com.ss.android.ugc.aweme.im.saas.compatible.compliance;

import java.io.Serializable;

import kotlin.Metadata;

@Metadata
public final class TeenageModeSetting implements Serializable {
    public boolean minorMode;
    public int minorModeStatus;

    public TeenageModeSetting(boolean minorMode, int minorModeStatus) {
        this.minorMode = minorMode;
        this.minorModeStatus = minorModeStatus;
    }

    public final boolean getMinorMode() {
        return this.minorMode;
    }

    public final int getMinorModeStatus() {
        return this.minorModeStatus;
    }

    public final void setMinorMode(boolean minorMode) {
        this.minorMode = minorMode;
    }

    public final void setMinorModeStatus(int minorModeStatus) {
        this.minorModeStatus = minorModeStatus;
    }
}
