/*
 * A default IMusicDetailService that does no real work. The record service is whatever was stored
 * in the public field, the list fetch is empty, and the music query returns a background Task that
 * completes with null. Only the query goes through the patch proxy check first.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_detail_api.service;

import bolts.Task;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.music.model.Music2;

import kotlin.Metadata;

@Metadata
public final class MusicDetailServiceDefault implements IMusicDetailService {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Null until something assigns it; getRecordService returns it unchanged.
     */
    public IMusicRecordService recordService;

    @Override
    public IMusicRecordService getRecordService() {
        return this.recordService;
    }

    @Override
    public void fetchOriginalMusicList(String scene, String toShootMusicId, int cursor, int count, int pageType, int pageIndex) {
    }

    @Override
    public Task<Music2> queryMusicByIdAndScene(String musicId, int st) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[] {musicId, new Integer(st)}, this, patchRedirect, false, 58452);
        if (proxy.isSupported) {
            return (Task) proxy.result;
        }
        // Runs EmptyMusicCallable on a background thread, so callers get a Task whose result is
        // null.
        return Task.callInBackground(EmptyMusicCallable.INSTANCE);
    }
}
