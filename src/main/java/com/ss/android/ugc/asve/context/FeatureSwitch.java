/*
 * Single-method contract that reports whether a feature is on. FeatureFlags has a method with the
 * same name but does not implement this interface.
 */
package com.ss.android.ugc.asve.context;

import kotlin.Metadata;

@Metadata
public interface FeatureSwitch {
    boolean isEnabled();
}
