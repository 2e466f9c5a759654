/*
 * Extends SelectionSink with a loading flag that can be observed as LiveData and set through
 * setLoading.
 */
package com.bytedance.creativex.mediaimport.preview.internal;

import androidx.lifecycle.LiveData;

import com.bytedance.creativex.mediaimport.view.internal.SelectionSink;

import kotlin.Metadata;

@Metadata
public interface PreviewLoadingControl<DATA> extends SelectionSink<DATA> {
    LiveData<Boolean> isLoading();

    void setLoading(boolean z);
}
