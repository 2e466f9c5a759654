/*
 * Declares one integer setting read through getHookAtMaxWidth.
 */
package com.ss.android.ugc.sicily.publish.model2;

import kotlin.Metadata;

@Metadata
public interface HookWidthConfig {
    int getHookAtMaxWidth();
}
