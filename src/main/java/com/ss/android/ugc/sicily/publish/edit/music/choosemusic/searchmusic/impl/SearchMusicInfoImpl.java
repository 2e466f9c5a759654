/*
 * Wraps a search-result music card with its log data and derives a MusicModel from it, built
 * lazily by the nested initializer on the first call to getVideoModel. The initializer copies the
 * card's aweme video document fields, music list and log string into a new model. isSingleVideo
 * and isLiveCard compare the card type with 1 and 999. hasAwemeList asks the built model for a
 * non-empty aweme list, so calling it forces that build. Every method apart from the constructor
 * first offers its call to PatchProxy and returns the patch result instead of its own logic when
 * the proxy reports it supported.
 */
package com.ss.android.ugc.sicily.publish.edit.music.choosemusic.searchmusic.impl;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.feed.model.LogPbBean;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.choosemusic.searchmusic.api.ISearchMusicService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.response.model.MusicDocument;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.response.model.MusicInfo;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.response.model.PlayStatus;

import java.util.Collection;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SearchMusicInfoImpl extends ISearchMusicService.SearchMusicInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MusicInfo musicCard;
    public final LogPbBean logPb;
    public final String logPbStr;
    /**
     * Kotlin Lazy holding the MusicModel; its initializer runs once, on the first getValue, and
     * later calls get the same instance.
     */
    public final Lazy videoModel$delegate;

    /**
     * True only when the aweme list is non-null and has at least one element; a null list and an
     * empty list both give false.
     */
    public final boolean hasAwemeList() {
        boolean result = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56723);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            Collection awemeList = this.getVideoModel().getAwemeList();
            boolean isEmpty;
            if (awemeList != null && !awemeList.isEmpty()) {
                isEmpty = false;
            } else {
                isEmpty = true;
            }

            if (!isEmpty) {
                result = true;
            }

            return result;
        }
    }

    public final boolean isLiveCard() {
        boolean result = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56724);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            // Example: card type 999 gives true, and any other type, including 1, gives false.
            if (this.musicCard.getCardType() == 999) {
                result = true;
            }

            return result;
        }
    }

    public final boolean isSingleVideo() {
        boolean result = false;
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56726);
        if (proxyResult.isSupported) {
            return (Boolean) proxyResult.result;
        } else {
            if (this.musicCard.getCardType() == 1) {
                result = true;
            }

            return result;
        }
    }

    public SearchMusicInfoImpl(MusicInfo musicCard, LogPbBean logPb, String logPbStr) {
        super();
        this.musicCard = musicCard;
        this.logPb = logPb;
        this.logPbStr = logPbStr;
        // Only the initializer is created here, so constructing the wrapper does not read the
        // card's video document.
        this.videoModel$delegate = LazyKt.lazy(new VideoModelInitializer(this));
    }

    public final MusicModel getVideoModel() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56725);
        // A supported patch result bypasses the lazy value and is not stored in it.
        return (MusicModel) (proxyResult.isSupported ? proxyResult.result : this.videoModel$delegate.getValue());
    }

    // Builds the video model from the music card on first access.
    private static final class VideoModelInitializer extends Lambda<MusicModel> implements Function0<MusicModel> {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final SearchMusicInfoImpl owner;

        VideoModelInitializer(SearchMusicInfoImpl owner) {
            super(0);
            this.owner = owner;
        }

        @Override
        public final MusicModel invoke() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 56722);
            if (proxyResult.isSupported) {
                return (MusicModel) proxyResult.result;
            }
            // When the card has no aweme video, title, source and doc id stay unset, but the music
            // list and log string are still copied below.
            MusicModel model = new MusicModel();
            MusicDocument awemeVideo = owner.musicCard.getAwemeVideo();
            if (awemeVideo != null) {
                model.setTitle(awemeVideo.getTitle());
                model.setAlaSrc(awemeVideo.getAlaSrc());
                model.setDocId(awemeVideo.getDocId());
                PlayStatus playStatus = awemeVideo.getPlayStatus();
                // A null play status sets both use and listen to null.
                model.setUse(playStatus != null ? playStatus.getUse() : null);
                PlayStatus listenStatus = awemeVideo.getPlayStatus();
                model.setListen(listenStatus != null ? listenStatus.getListen() : null);
            }
            model.setMusicList(owner.musicCard.getMusicList());
            model.setLogPbStr(owner.logPbStr);
            return model;
        }
    }
}
