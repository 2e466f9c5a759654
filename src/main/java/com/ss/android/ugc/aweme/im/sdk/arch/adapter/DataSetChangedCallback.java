/*
 * Adds to ListUpdateCallback the full-refresh signal that AsyncListDiffer.setList sends.
 */
package com.ss.android.ugc.aweme.im.sdk.arch.adapter;

import androidx.recyclerview.widget.ListUpdateCallback;

import kotlin.Metadata;

@Metadata
public interface DataSetChangedCallback extends ListUpdateCallback {

    void notifyDataSetChanged();
}
