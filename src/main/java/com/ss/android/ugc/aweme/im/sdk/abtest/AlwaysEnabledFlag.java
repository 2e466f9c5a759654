/*
 * A singleton flag whose isEnabled returns true on every call, with no settings lookup and no
 * PatchProxy hook.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import kotlin.Metadata;

@Metadata
public final class AlwaysEnabledFlag extends Object {
    public static final AlwaysEnabledFlag instance = new AlwaysEnabledFlag();

    public final boolean isEnabled() {
        return true;
    }
}
