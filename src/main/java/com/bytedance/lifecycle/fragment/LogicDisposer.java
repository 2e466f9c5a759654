/*
 * Holds one AlsLogicContainer and passes dispose() straight to it. The container must be non-null,
 * because dispose dereferences it without a check.
 */
package com.bytedance.lifecycle.fragment;

import com.bytedance.lifecycle.AlsLogicContainer;

import kotlin.Metadata;

@Metadata
public final class LogicDisposer {
    public final AlsLogicContainer logicContainer;

    public LogicDisposer(AlsLogicContainer logicContainer) {
        this.logicContainer = logicContainer;
    }

    public final void dispose() {
        logicContainer.dispose();
    }
}
