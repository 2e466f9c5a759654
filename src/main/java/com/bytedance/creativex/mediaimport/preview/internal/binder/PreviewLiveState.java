package com.bytedance.creativex.mediaimport.preview.internal.binder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.s;

import com.bytedance.creativex.mediaimport.preview.internal.PreviewLoadingControl;
import com.bytedance.creativex.mediaimport.repository.api.LocalMediaCategory.CategoryType;
import com.bytedance.creativex.mediaimport.repository.api.MediaItem;
import com.bytedance.creativex.mediaimport.view.internal.viewmodel.SelectionEventSource;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default loading control for the preview. isLoading and setLoading both act on visibleLiveData,
 * so anything observing isLoading sees exactly the values that setLoading publishes.
 */
public final class PreviewLiveState extends SelectionEventSource<MediaItem> implements PreviewLoadingControl<MediaItem> {
    public final s<Boolean> visibleLiveData = new s<>();
    public final s<CategoryType> typeLiveData = new s<>();

    @Override
    public LiveData<Boolean> isLoading() {
        return this.visibleLiveData;
    }

    @Override
    public void setLoading(boolean z) {
        // Only publish when the value actually changes
        if (!Intrinsics.areEqual(this.visibleLiveData.b(), Boolean.valueOf(z))) {
            this.visibleLiveData.b(Boolean.valueOf(z));
        }
    }
}
