/*
 * Implements CountService by answering each request synchronously through the given callback:
 * saveCount reports the Integer from FFMpegManager.a().a(path), and fetchCount reports
 * AudioFileChecker.checkAudioFile(path). Neither method returns a value of its own.
 */
package com.ss.android.ugc.sicily.publish;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.medialib.FFMpegManager;
import com.ss.android.ugc.sicily.publishapi.CountService;

import kotlin.Metadata;

@Metadata
public final class FFmpegMediaProbe implements CountService {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public void saveCount(String path, Callback2<Integer> callback) {
        if (PatchProxy.proxy(new Object[]{path, callback}, this, changeQuickRedirect, false, 54686).isSupported) return;
        // With a null callback the lookup is skipped entirely, so nothing is done with path.
        if (callback != null) {
            callback.onResult(FFMpegManager.a().a(path));
        }
    }

    @Override
    public void fetchCount(String path, Callback2<Integer> callback) {
        if (PatchProxy.proxy(new Object[]{path, callback}, this, changeQuickRedirect, false, 54687).isSupported) return;
        if (callback != null) {
            callback.onResult(AudioFileChecker.checkAudioFile(path));
        }
    }
}
