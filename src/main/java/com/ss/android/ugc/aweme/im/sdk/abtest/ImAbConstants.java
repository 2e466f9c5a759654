/*
 * Holds the integer 1 marked as an AbGroup value, with a shared instance.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.ies.abmock.annotation.AbGroup;

import kotlin.Metadata;

@Metadata
public final class ImAbConstants {
    @AbGroup
    public static final int enabledValue = 1;
    public static final ImAbConstants instance = new ImAbConstants();
}
