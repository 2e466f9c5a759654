/*
 * Looks up a music track's local path through the publish service's music service. It returns the
 * path only when it is non-empty and AudioFileChecker.checkAudioFile returns 0, and returns null
 * otherwise.
 */
package com.ss.android.ugc.sicily.publish.draft.restore;

import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.PublishHolder;
import com.ss.android.ugc.sicily.publish.AudioFileChecker;
import com.ss.android.ugc.sicily.publishapi.data.AVMusic;

/**
 * 音乐路径解析
 */
public final class MusicPathResolver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MusicPathResolver INSTANCE = new MusicPathResolver();

    public static final String resolveMusicPath(AVMusic avMusic) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{avMusic}, null, changeQuickRedirect, true, 55712);
        if (proxyResult.isSupported) {
            return (String) proxyResult.result;
        }

        String path = PublishHolder.getPublishService().getMusicService().getMusicPath(avMusic);
        // Any nonzero checker result, like an empty path, maps to null, so callers cannot tell
        // which check failed.
        if (TextUtils.isEmpty(path) || AudioFileChecker.checkAudioFile(path) != 0)
            return null;
        return path;
    }
}
