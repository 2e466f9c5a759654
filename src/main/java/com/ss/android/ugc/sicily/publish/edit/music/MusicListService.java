/*
 * Contract that extends BaseService and MusicDownloader. It exposes the music list as an RxJava
 * Observable, and a search that takes text, an int, a flag and a ProgressDialog and emits AVMusic
 * paired with a String. It also has a method taking an Activity, a flag and a callback.
 */
package com.ss.android.ugc.sicily.publish.edit.music;

import android.app.Activity;
import android.app.ProgressDialog;

import io.reactivex.Observable;

import com.ss.android.ugc.sicily.publishapi.data.AVMusic;
import com.ss.android.ugc.sicily.publishapi.service.BaseService;
import com.ss.android.ugc.sicily.publishapi.music.MusicDownloader;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

@Metadata
public interface MusicListService extends BaseService, MusicDownloader
{
    /**
     * Points to the single Companion.INSTANCE, so every access through the interface sees one
     * object.
     */
    public static final MusicListService.Companion Companion = MusicListService.Companion.INSTANCE;

    Observable<List<AVMusic>> getMusicList();

    Observable<Pair<AVMusic, String>> searchMusic(String text, int value, boolean enabled, ProgressDialog dialog);

    void checkLoginThen(Activity activity, boolean enabled, Function0<Unit> callback);

    /**
     * Records whether the draft's music was reset, i.e. dropped because it could not be restored.
     */
    void markMusicReset(boolean reset);

    @Metadata
    public static final class Companion
    {
        public static final Companion INSTANCE = new Companion();
    }
}
