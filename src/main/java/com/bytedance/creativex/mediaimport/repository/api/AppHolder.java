/*
 * Holds the shared empty MediaRange (0, 0), which MediaRange.compareRange treats specially, and
 * gets Resources from the context that ToolsContextProvider supplies.
 */
package com.bytedance.creativex.mediaimport.repository.api;

import android.content.res.Resources;

import com.ss.android.ugc.tools.ToolsContextProvider;

public final class AppHolder {
    public static final MediaRange EMPTY_RANGE = new MediaRange(0, 0);

    public static final MediaRange getEmptyRange() {
        return EMPTY_RANGE;
    }

    public static final Resources getResources() {
        return ToolsContextProvider.getContext().getResources();
    }
}
