/*
 * Loading flag for the preview, kept in LiveData and built on SelectionEventSource. isLoading
 * exposes visibleLiveData, and setLoading writes to it only when the new flag differs from the
 * current value, so repeated calls with the same flag do not re-notify observers. Before the first
 * call the value is null, so the first call always publishes.
 */
package com.bytedance.creativex.mediaimport.preview.internal.binder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.bytedance.creativex.mediaimport.preview.internal.PreviewLoadingControl;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.viewmodel.SelectionEventSource;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewLiveState extends SelectionEventSource<MediaItem> implements PreviewLoadingControl<MediaItem> {
    public final MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();
    public final MutableLiveData<CategoryType> typeLiveData = new MutableLiveData<>();

    @Override
    public LiveData<Boolean> isLoading() {
        return this.visibleLiveData;
    }

    @Override
    public void setLoading(boolean z) {
        // Only publish when the value actually changes
        if (!Intrinsics.areEqual(this.visibleLiveData.getValue(), Boolean.valueOf(z))) {
            // MutableLiveData.setValue must be called on the main thread, so setLoading has the
            // same requirement.
            this.visibleLiveData.setValue(Boolean.valueOf(z));
        }
    }
}
