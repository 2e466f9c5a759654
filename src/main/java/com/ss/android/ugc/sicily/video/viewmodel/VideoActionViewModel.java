/*
 * Holds observable loading and visibility flags plus retry and refresh signals; the Unit-typed
 * streams carry no data, only the fact that the event happened.
 */
package com.ss.android.ugc.sicily.video.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class VideoActionViewModel extends TaggedViewModel {

    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();

    public final MutableLiveData<Boolean> visibilityLiveData = new MutableLiveData<>();

    public final MutableLiveData<Unit> retryLiveData = new MutableLiveData<>();

    public final MutableLiveData<Unit> refreshLiveData = new MutableLiveData<>();
}
