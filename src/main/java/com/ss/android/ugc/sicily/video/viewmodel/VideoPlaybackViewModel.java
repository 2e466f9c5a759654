package com.ss.android.ugc.sicily.video.viewmodel;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.livedata2.MainThreadValue;
import com.ss.android.ugc.sicily.base.FluentDelegate;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class VideoPlaybackViewModel extends FluentDelegate<SicilyStruct> {

    public final MainThreadValue<Pair<Integer, SicilyStruct>> pairEvent = new MainThreadValue<>();

    public final MutableLiveData<Bundle> argumentsLiveData = new MutableLiveData<>();

    /**
     * True while the user moves back through the list; the preloader then loads around the item
     * instead of after it.
     */
    public final MainThreadValue<Boolean> isBackward = new MainThreadValue<>();

    /**
     * Stays null until a pair is assigned.
     */
    public Pair<Integer, SicilyStruct> currentPair;

    /**
     * Starts at -1, before any item id has been stored.
     */
    public long currentId = -1;

    public Bundle arguments;
}
