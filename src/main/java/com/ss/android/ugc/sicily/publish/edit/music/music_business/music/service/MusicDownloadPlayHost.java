/*
 * Adapts a MusicSelectCallback to the MusicFetchCallback interface, so a fetch helper can report
 * back to the selection side. The Activity and the loading state are read from the wrapped
 * callback, and a successful fetch is passed on as a selection. Error and result notifications are
 * ignored. MusicInternalServiceImpl wraps a new one of these in a MusicAvailabilityChecker each
 * time it provides a download-play helper.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.service;

import android.app.Activity;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicFetchCallback;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicSelectCallback;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.model.MusicDownloadResult;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;

import kotlin.Metadata;

@Metadata
public final class MusicDownloadPlayHost implements MusicFetchCallback {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction. getActivity, isLoading and onFetchSuccess dereference it, so a null
     * value fails only when one of those runs.
     */
    public final MusicSelectCallback selectCallback;

    public MusicDownloadPlayHost(MusicSelectCallback musicSelectCallback) {
        this.selectCallback = musicSelectCallback;
    }

    @Override
    public final Activity getActivity() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58313);
        if (result.isSupported) {
            return (Activity) result.result;
        }
        return this.selectCallback.getActivity();
    }

    @Override
    public final boolean isLoading() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 58314);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // The loading state is reported as the callback's isSelectable value, passed through
        // unchanged.
        return this.selectCallback.isSelectable();
    }

    @Override
    public final void onFetchError(MusicBuzModel musicBuzModel, Exception exception) {
    }

    @Override
    public final void onFetchResult(String path, MusicBuzModel musicBuzModel, String extra, MusicDownloadResult musicDownloadResult) {
    }

    @Override
    public final void onFetchSuccess(String path, MusicBuzModel musicBuzModel, String extra) {
        if (PatchProxy.proxy(new Object[]{path, musicBuzModel, extra}, this, changeQuickRedirect, false, 58311).isSupported) {
            return;
        }
        // Passes path, model and extra to onSelect in the same order they arrived.
        this.selectCallback.onSelect(path, musicBuzModel, extra);
    }
}
