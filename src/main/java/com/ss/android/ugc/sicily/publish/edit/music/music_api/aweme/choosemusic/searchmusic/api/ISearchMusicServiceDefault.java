/*
 * Default ISearchMusicService that does no search work. Every method either does nothing or
 * returns a neutral value such as false, null or an empty string. Five methods first offer their
 * arguments to PatchProxy and return its result when it reports the call as supported, while the
 * rest return directly.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.Map;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class ISearchMusicServiceDefault implements ISearchMusicService {
    /**
     * Shared redirect argument for the PatchProxy calls in this class.
     */
    public static ChangeQuickRedirect ChangeQuickRedirect;

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService
    public void cutMusic(MusicModel musicModel, CutMusicConfig cutMusicConfig, Map<String, Object> map) {
        // Returns at once whether or not PatchProxy handles the call, and no music is cut here.
        if (PatchProxy.proxy(new Object[]{musicModel, cutMusicConfig, map}, this, ChangeQuickRedirect, false, 56762).isSupported) {
            return;
        }
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService
    public void onCutMusicResult(boolean z, MusicModel musicModel, Integer num, JSONObject json) {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService
    public boolean useMusic(MusicModel musicModel, Map<String, Object> map) {
        // Reports false unless PatchProxy returns a Boolean, so callers see the music as not used.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{musicModel, map}, this, ChangeQuickRedirect, false, 56765);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        return false;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService
    public ExtraInfoHelper buildExtraInfoHelper(Fragment fragment, ExtraInfo extraInfo) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{fragment, extraInfo}, this, ChangeQuickRedirect, false, 56761);
        if (proxy.isSupported) {
            return (ExtraInfoHelper) proxy.result;
        }
        // Callers get null here and must check for it before asking the helper to bind or create
        // views.
        return null;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService
    public SearchMusicInfo buildSearchMusicInfo(Object obj, LogPbBean logPbBean, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{obj, logPbBean, str}, this, ChangeQuickRedirect, false, 56763);
        if (proxy.isSupported) {
            return (SearchMusicInfo) proxy.result;
        }
        // Returns null when PatchProxy does not handle the call, so callers must null-check the
        // info before using it.
        return null;
    }

    /**
     * Ignores both arguments and does nothing.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService
    public void pausePlaying(int i, int i2) {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService
    public String getSearchKeyword() {
        // Returns empty strings rather than null for both the keyword and the search id, so
        // callers can log or concatenate them without a null check.
        return "";
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService
    public String getSearchId() {
        return "";
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService
    public void preloadLynxView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, ChangeQuickRedirect, false, 56764).isSupported) {
            return;
        }
    }
}
