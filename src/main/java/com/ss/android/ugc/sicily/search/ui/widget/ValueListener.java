/*
 * Single-method callback that receives a new integer value.
 */
package com.ss.android.ugc.sicily.search.ui.widget;

import kotlin.Metadata;

@Metadata
public interface ValueListener {
    void onValueChanged(int newValue);
}
