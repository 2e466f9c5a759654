/*
 * Results come back in three ways. downloadMusic, downloadMusicBeatFile and fetchMusicDetail
 * report through callbacks. The list methods return an Observable the caller subscribes to. The
 * other calls, such as fetchMusicByIdAndLyricType, getStickPointMusicList, getMusicFilePath and
 * getMusicCoverUrl, return their value directly. The live bubble, coupon and dialog members are
 * counters and flags read and written through this interface.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import io.reactivex.Observable;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.MusicListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicFetchCallback;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzResponse;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.StickPointMusicList;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.List;

import kotlin.Metadata;

/**
 * The music module's service for the host: music checks, downloads, lists and the counters
 * behind its bubbles and guides. MusicServiceDefault is the fallback ServiceLocator registers.
 */
@Metadata
public interface IMusicService {
    /**
     * The shorter overload has the same parameters as IMusicAbilityService.checkValidMusic; the
     * longer one adds a trailing flag.
     */
    boolean checkValidMusic(MusicModel musicModel, Context context, boolean z);

    boolean checkValidMusic(MusicModel musicModel, Context context, boolean z, boolean z2);

    void collectMusic(String str, int i, CollectMusicManager.CollectParams collectParams);

    void downloadMusic(Context context, MusicModel musicModel, boolean z, int i, boolean z2, DownloadCallback downloadCallback);

    void downloadMusicBeatFile(String str, UrlModel urlModel, DownloadCallback downloadCallback);

    void fetchMusicDetail(Context context, String str, int i, boolean z, ProgressDialog progressDialog, FetchMusicCallback fetchMusicCallback);

    void initService();

    void preloadMusicList(Integer num, String str, boolean z);

    void releaseMusicDownloadTasks();

    /**
     * Display counts come in today and total pairs. The plain display counters can only be
     * incremented through this interface, while the force counters also have reset methods, so a
     * force count can start over without touching the plain ones.
     */
    int getLiveBubbleDisplayTimesToday();

    int getLiveBubbleDisplayTimesTotally();

    int getLiveBubbleForceDisplayTimesToday();

    int getLiveBubbleForceDisplayTimesTotally();

    boolean getLiveBubbleForceLastState();

    long getLiveBubbleLastTime();

    String getMusicFilePath(MusicModel musicModel);

    int getMusicPlayRetryCount();

    boolean getHasShowCouponGuidePop();

    boolean getIsUseMusicPartnersNewStyle();

    /**
     * The coupon and dialog flags pair setters and getters whose names differ:
     * setHasReceiveNewCoupon with getReceiveNewCoupon, setHasShowCouponGuideDialog with
     * hasShowCouponGuideDialog, setShowUploadImgTipDialog with getShowUploadImgTipDialog.
     */
    boolean getReceiveNewCoupon();

    boolean getShowUploadImgTipDialog();

    boolean hasShowCouponGuideDialog();

    void incrementColdStartTimes();

    void incrementLiveBubbleDisplayTimesToday();

    void incrementLiveBubbleDisplayTimesTotally();

    void incrementLiveBubbleForceDisplayTimesToday();

    void incrementLiveBubbleForceDisplayTimesTotally();

    boolean isCutMusicNewStyle();

    void releaseGlobalMusicPlayer();

    void resetLiveBubbleForceDisplayTimesToday();

    void resetLiveBubbleForceDisplayTimesTotally();

    void setHasReceiveNewCoupon(boolean z);

    void setHasShowCouponGuideDialog(boolean z);

    void setHasShowCouponGuidePop(boolean z);

    void setLiveBubbleForceLastState(boolean z);

    /**
     * Takes no time value, so the implementation picks the time it records; getLiveBubbleLastTime
     * reads it back as a long.
     */
    void setLiveBubbleLastTime();

    void setShowUploadImgTipDialog(boolean z);

    boolean useBlackBgEntranceByMusicUxExpression();

    void attachPartnerTag(TextView textView, Music2 music2, boolean z);

    MusicPlayer getMusicPlayer(String str);

    MusicListener provideIAvPlayHelper(MusicFetchCallback musicFetchCallback);

    List<String> getMusicCoverUrl(String str);

    Observable<List<MusicModel>> musicList(String str, int i, int i2);

    Observable<List<MusicModel>> refreshHotMusicList();

    Observable<List<MusicModel>> refreshHotMusicList(int i, int i2, boolean z);

    Observable<MusicBuzResponse> refreshSuggestLyricList(String str, String str2, long j);

    Music2 fetchMusicByIdAndLyricType(String str, boolean z, int i, int i2);

    StickPointMusicList getStickPointMusicList(int i, int i2, int i3, String str);

    StickPointMusicList getStickPointMusicList(int i, int i2, int i3, String str, String str2, String str3);
}
