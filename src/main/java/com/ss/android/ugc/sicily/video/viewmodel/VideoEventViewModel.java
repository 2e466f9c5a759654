/*
 * Acts as a shared event bus for one video page: touch gestures, playback progress, start, stop,
 * resume and replay signals, duration, position, mute, completion, errors and raw player events
 * are each published as a MainThreadValue. Only the current item is kept in a plain
 * MutableLiveData. Unit streams mark that something happened without carrying data.
 */
package com.ss.android.ugc.sicily.video.viewmodel;

import android.view.MotionEvent;

import androidx.lifecycle.MutableLiveData;

import com.ss.android.ugc.aweme.livedata2.MainThreadValue;
import com.ss.android.ugc.aweme.livedata2.TaggedViewModel;
import com.ss.android.ugc.playerkit.model.PlaybackEvent;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;

import kotlin.Metadata;
import kotlin.Unit;

@Metadata
public final class VideoEventViewModel extends TaggedViewModel {

    public final MainThreadValue<MotionEvent> touchDownEvent = new MainThreadValue<>();

    public final MainThreadValue<MotionEvent> touchMoveEvent = new MainThreadValue<>();

    public final MainThreadValue<MotionEvent> touchUpEvent = new MainThreadValue<>();

    public final MainThreadValue<MotionEvent> singleTapEvent = new MainThreadValue<>();

    public final MainThreadValue<MotionEvent> doubleTapEvent = new MainThreadValue<>();

    public final MainThreadValue<MotionEvent> longPressEvent = new MainThreadValue<>();

    public final MainThreadValue<Integer> progressEvent = new MainThreadValue<>();

    public final MainThreadValue<Boolean> playEvent = new MainThreadValue<>();

    public final MainThreadValue<Boolean> pageVisibleEvent = new MainThreadValue<>();

    /**
     * Unlike its neighbours this is a MutableLiveData, so observers are handed the item state
     * rather than a one-off event stream.
     */
    public final MutableLiveData<SicilyStruct> structLiveData = new MutableLiveData<>();

    public final MainThreadValue<Boolean> visibleEvent = new MainThreadValue<>();

    public final MainThreadValue<Unit> startEvent = new MainThreadValue<>();

    public final MainThreadValue<Unit> stopEvent = new MainThreadValue<>();

    public final MainThreadValue<Unit> resumeEvent = new MainThreadValue<>();

    public final MainThreadValue<Unit> replayEvent = new MainThreadValue<>();

    public final MainThreadValue<Long> durationEvent = new MainThreadValue<>();

    public final MainThreadValue<Long> positionEvent = new MainThreadValue<>();

    public final MainThreadValue<Boolean> mutedEvent = new MainThreadValue<>();

    public final MainThreadValue<Unit> completeEvent = new MainThreadValue<>();

    public final MainThreadValue<Unit> errorEvent = new MainThreadValue<>();

    public final MainThreadValue<PlaybackEvent> playerEvent = new MainThreadValue<>();

    /**
     * isFullScreen and isPaused are plain fields: writing them notifies no observer, so readers
     * must check them directly.
     */
    public boolean isFullScreen;

    public boolean isPaused;
}
