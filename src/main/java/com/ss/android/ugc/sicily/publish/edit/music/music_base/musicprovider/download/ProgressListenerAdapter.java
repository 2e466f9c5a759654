package com.ss.android.ugc.sicily.publish.edit.music.music_base.musicprovider.download;

import com.ss.android.ugc.aweme.video.preload.DownloadProgressListener;

import kotlin.jvm.functions.Function3;

/**
 * Hands the preloader's progress to a (key, current, total) function. Two adapters of the same
 * function are equal, so a new adapter removes the one that was added.
 */
public final class ProgressListenerAdapter implements DownloadProgressListener {
    public final Function3 function;

    public ProgressListenerAdapter(Function3 function) {
        this.function = function;
    }

    @Override
    public void onProgress(String key, long current, long total) {
        this.function.invoke(key, current, total);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ProgressListenerAdapter && this.function.equals(((ProgressListenerAdapter) obj).function);
    }

    @Override
    public int hashCode() {
        return this.function.hashCode();
    }
}
