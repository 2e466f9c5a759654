/*
 * Contract for reading a view's height bounds and whether it is currently expanded.
 */
package com.ss.android.ugc.tools.view;

import kotlin.Metadata;

@Metadata
public interface ViewSpec {
    int getMaxHeight();

    int getMinHeight();

    boolean isExpanded();
}
