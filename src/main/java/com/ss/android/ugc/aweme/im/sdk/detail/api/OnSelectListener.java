/*
 * Single-method listener that receives the selected integer.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.api;

import kotlin.Metadata;

@Metadata
public interface OnSelectListener {
    void onSelect(int i);
}
