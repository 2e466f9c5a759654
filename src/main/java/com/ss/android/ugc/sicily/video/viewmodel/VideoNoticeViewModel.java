/*
 * Exposes three separate observable slots, each pairing a String with a Boolean; nothing here
 * gives the pairs meaning, which is left to whoever posts and observes them.
 */
package com.ss.android.ugc.sicily.video.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class VideoNoticeViewModel extends TaggedViewModel {

    public final MutableLiveData<Pair<String, Boolean>> firstLiveData = new MutableLiveData<>();

    public final MutableLiveData<Pair<String, Boolean>> secondLiveData = new MutableLiveData<>();

    public final MutableLiveData<Pair<String, Boolean>> thirdLiveData = new MutableLiveData<>();
}
