package com.ss.android.ugc.sicily.homepage.ui.publish;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.Metadata;

/**
 * Activity-scoped holder whose observers see the latest publish-start event.
 */
@Metadata
public final class PublishViewModel extends ViewModel {
    public final MutableLiveData<PublishEvent> publishEvents = new MutableLiveData<>();
    /**
     * The screen the host should bring forward for a publish; 1 when a draft is published again.
     */
    private final MutableLiveData<Integer> preferUiEvent = new MutableLiveData<>();

    public final MutableLiveData<Integer> preferUiEvent() {
        return preferUiEvent;
    }
}
