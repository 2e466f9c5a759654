package com.ss.android.ugc.sicily.video.viewmodel;

import androidx.lifecycle.s;

import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class VideoNoticeViewModel extends TaggedViewModel {

    public final s<Pair<String, Boolean>> firstLiveData = new s<>();

    public final s<Pair<String, Boolean>> secondLiveData = new s<>();

    public final s<Pair<String, Boolean>> thirdLiveData = new s<>();
}
