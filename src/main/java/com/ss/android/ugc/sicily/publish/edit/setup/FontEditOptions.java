/*
 * Holds a single font-editing flag. The no-argument constructor goes through the mask constructor
 * with mask 1, which replaces the passed value with the default of false.
 */
package com.ss.android.ugc.sicily.publish.edit.setup;

import com.ss.android.ugc.sicily.publish.edit.EditMarker;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

@Metadata
public final class FontEditOptions implements EditMarker {
    public final boolean fontEnabled;

    public FontEditOptions(boolean fontEnabled) {
        this.fontEnabled = fontEnabled;
    }

    public FontEditOptions() {
        this(false, 1, null);
    }

    public FontEditOptions(boolean fontEnabled, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : fontEnabled);
    }
}
