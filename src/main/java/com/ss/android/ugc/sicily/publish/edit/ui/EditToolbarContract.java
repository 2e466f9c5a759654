/*
 * Read-only selected index stream plus open and close triggers, implemented with LiveData by
 * EditToolbarViewModel.
 */
package com.ss.android.ugc.sicily.publish.edit.ui;

import androidx.lifecycle.LiveData;

@kotlin.Metadata
public interface EditToolbarContract extends com.bytedance.lifecycle.AlsLogic {
    LiveData<Integer> getSelectedIndex();

    void fireOpenEvent();

    void fireCloseEvent();
}
