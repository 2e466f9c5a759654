/*
 * Declares the music recording entry point as six startRecord overloads. Each overload takes all
 * the parameters of the one before it and appends more. The last one also takes a Bundle, a
 * boolean and a final string. RecordListener declares no methods, so callers pass it only as a
 * typed handle.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_detail_api.service;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public interface IMusicRecordService {

    /**
     * A marker type with no callbacks, so an implementation can only hold or compare the listener
     * it receives.
     */
    public interface RecordListener {
    }

    void startRecord(LifecycleOwner lifecycle, Activity activity, MusicModel musicModel, String str, RecordListener recordListener);

    void startRecord(LifecycleOwner lifecycle, Activity activity, MusicModel musicModel, String str, RecordListener recordListener, String str2);

    void startRecord(LifecycleOwner lifecycle, Activity activity, MusicModel musicModel, String str, RecordListener recordListener, String str2, int i);

    void startRecord(LifecycleOwner lifecycle, Activity activity, MusicModel musicModel, String str, RecordListener recordListener, String str2, int i, int i2, int i3, String str3);

    void startRecord(LifecycleOwner lifecycle, Activity activity, MusicModel musicModel, String str, RecordListener recordListener, String str2, int i, int i2, int i3, String str3, String str4, String str5, String str6, Bundle bundle);

    void startRecord(LifecycleOwner lifecycle, Activity activity, MusicModel musicModel, String str, RecordListener recordListener, String str2, int i, int i2, int i3, String str3, String str4, String str5, String str6, Bundle bundle, boolean z, String str7);
}
