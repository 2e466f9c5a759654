/*
 * Implements the search-music service with local fallbacks. buildSearchMusicInfo checks the card's
 * runtime type, wraps it in SearchMusicInfoImpl and keeps or drops it by card type and aweme list.
 * The other methods return null, false or an empty string, or do nothing. Most methods first hand
 * their arguments to PatchProxy and return its result when it is supported; getSearchId,
 * getSearchKeyword, onCutMusicResult and pausePlaying have no such hook.
 */
package com.ss.android.ugc.sicily.publish.edit.music.choosemusic.searchmusic.impl;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.response.model.MusicInfo;

import java.util.Map;

import kotlin.Metadata;

import org.json.JSONObject;

@Metadata
public final class SearchMusicServiceImpl implements com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService {
    public static ChangeQuickRedirect changeQuickRedirect;

    public SearchMusicServiceImpl() {
    }

    @Override
    public ISearchMusicService.ExtraInfoHelper buildExtraInfoHelper(Fragment fragment, ISearchMusicService.ExtraInfo extraInfo) {
        // Without a patch result no helper is built and callers get null.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{fragment, extraInfo}, this, changeQuickRedirect, false, 56727);
        if (proxyResult.isSupported) {
            return (ISearchMusicService.ExtraInfoHelper) proxyResult.result;
        } else {
            return null;
        }

    }

    @Override
    public ISearchMusicService.SearchMusicInfo buildSearchMusicInfo(Object musicCard, LogPbBean logPb, String logPbStr) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{musicCard, logPb, logPbStr}, this, changeQuickRedirect, false, 56729);
        if (proxyResult.isSupported) {
            return (ISearchMusicService.SearchMusicInfo) proxyResult.result;
        } else if (!(musicCard instanceof MusicInfo)) {
            return null;
        } else {
            MusicInfo musicInfo = (MusicInfo) musicCard;
            SearchMusicInfoImpl searchMusicInfo = new SearchMusicInfoImpl(musicInfo, logPb, logPbStr);
            // The checks run in this order: single-video cards (type 1) are dropped even if they
            // carry videos. Live cards (type 999) are kept without consulting the aweme list, so
            // their lazy model is not built here. All other cards are kept only when the aweme
            // list is non-empty.
            if (searchMusicInfo.isSingleVideo()) {
                return null;
            } else if (searchMusicInfo.isLiveCard()) {
                return searchMusicInfo;
            } else if (searchMusicInfo.hasAwemeList()) {
                return searchMusicInfo;
            } else {
                return null;
            }
        }
    }

    @Override
    public void cutMusic(MusicModel musicModel, ISearchMusicService.CutMusicConfig config, Map<String, Object> params) {
        // Without a patch this method does nothing.
        if (PatchProxy.proxy(new Object[]{musicModel, config, params}, this, changeQuickRedirect, false, 56728).isSupported) {
            return;
        }
    }

    @Override
    public String getSearchId() {
        return "";
    }

    @Override
    public String getSearchKeyword() {
        return "";
    }

    @Override
    public void onCutMusicResult(boolean success, MusicModel musicModel, Integer code, JSONObject extra) {
    }

    @Override
    public void pausePlaying(int position, int reason) {
    }

    @Override
    public void preloadLynxView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 56730).isSupported) {
            return;
        }
    }

    @Override
    public boolean useMusic(MusicModel musicModel, Map<String, Object> params) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{musicModel, params}, this, changeQuickRedirect, false, 56731);
        // Reports false unless a patch supplies the result.
        return proxyResult.isSupported ? (Boolean) proxyResult.result : false;
    }
}
