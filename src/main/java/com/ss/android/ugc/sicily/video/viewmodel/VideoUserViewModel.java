/*
 * Publishes the current user and a share key as MainThreadValue streams, and a pair of Strings
 * through a plain MutableLiveData, for the views of one video page to observe.
 */
package com.ss.android.ugc.sicily.video.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.livedata2.MainThreadValue;
import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;
import com.ss.android.ugc.sicily.gateway.sicily.UserStruct;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class VideoUserViewModel extends TaggedViewModel {

    public final MainThreadValue<UserStruct> userLiveData = new MainThreadValue<>();

    public final MainThreadValue<String> shareKeyLiveData = new MainThreadValue<>();

    public final MutableLiveData<Pair<String, String>> pairLiveData = new MutableLiveData<>();
}
