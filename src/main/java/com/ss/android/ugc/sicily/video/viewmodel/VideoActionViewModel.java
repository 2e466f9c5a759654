package com.ss.android.ugc.sicily.video.viewmodel;

import androidx.lifecycle.s;

import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class VideoActionViewModel extends TaggedViewModel {

    public final s<Boolean> loadingLiveData = new s<>();

    public final s<Boolean> visibilityLiveData = new s<>();

    public final s<Unit> retryLiveData = new s<>();

    public final s<Unit> refreshLiveData = new s<>();
}
