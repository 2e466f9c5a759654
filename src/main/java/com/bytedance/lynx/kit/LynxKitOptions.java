/*
 * Holds an enabled flag, false by default, and a uiMode id that defaults to
 * ThreadStrategyForRendering.ALL_ON_UI.
 */
package com.bytedance.lynx.kit;

import com.lynx.tasm.ThreadStrategyForRendering;

import kotlin.Metadata;

@Metadata
public final class LynxKitOptions {
    public Boolean enabled = false;
    public Integer uiMode = Integer.valueOf(ThreadStrategyForRendering.ALL_ON_UI.id());
}
