/*
 * Extends ContainerHost with a checked flag that can be read and set, plus an enabled toggle.
 */
package com.bytedance.creativex.mediaimport.preview.internal;

import com.bytedance.creativex.mediaimport.view.internal.ContainerHost;

import kotlin.Metadata;

@Metadata
public interface PreviewCheckable<DATA> extends ContainerHost<DATA> {
    boolean isChecked();

    void setChecked(boolean z);

    void setEnabled(boolean z);
}
