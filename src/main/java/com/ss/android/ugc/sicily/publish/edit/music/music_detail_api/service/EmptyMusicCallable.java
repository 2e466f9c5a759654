/*
 * Supplies one shared Callable that always yields a null Music2. MusicDetailServiceDefault runs it
 * through Task.callInBackground, so its lookup task completes with a null result.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_detail_api.service;

import com.ss.android.ugc.aweme.music.model.Music2;

import java.util.concurrent.Callable;

import kotlin.Metadata;

@Metadata
public final class EmptyMusicCallable<V> implements Callable<Music2> {
    public static final EmptyMusicCallable INSTANCE = new EmptyMusicCallable();

    public final Music2 getMusicModel() {
        return null;
    }

    @Override // java.util.concurrent.Callable
    public Music2 call() {
        return getMusicModel();
    }
}
