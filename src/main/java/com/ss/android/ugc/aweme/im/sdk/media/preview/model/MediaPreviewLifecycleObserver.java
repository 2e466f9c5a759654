package com.ss.android.ugc.aweme.im.sdk.media.preview.model;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.livedata.VersionedLiveData;

/**
 * Passes every lifecycle event of the preview screen on to the live data its holders observe.
 */
public final class MediaPreviewLifecycleObserver implements LifecycleEventObserver {
    public final VersionedLiveData<Lifecycle.Event> events;

    public MediaPreviewLifecycleObserver(VersionedLiveData<Lifecycle.Event> events) {
        this.events = events;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        this.events.setValue(event);
    }
}
