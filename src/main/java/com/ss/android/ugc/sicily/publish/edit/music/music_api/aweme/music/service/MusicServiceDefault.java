/*
 * Gives IMusicService an inert implementation. Every void method does nothing, and every boolean
 * getter answers false. The live bubble counters and their last-time getter answer -1. The methods
 * that return objects hand back fresh empty values such as new lists, a new Music2, a new
 * StickPointMusicList or an EmptyMusicPlayer. There is no instance field, so setters and
 * increments never change what later getters return. Each method that builds a new object asks
 * PatchProxy.proxy first and returns the hook's result whenever it is marked supported.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.TextView;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.MusicListener;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.panel.MusicFetchCallback;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzResponse;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.StickPointMusicList;
import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;

@Metadata
public final class MusicServiceDefault implements IMusicService {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; nothing in this class
     * assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public boolean checkValidMusic(MusicModel musicModel, Context context, boolean z) {
        return false;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public boolean checkValidMusic(MusicModel musicModel, Context context, boolean z, boolean z2) {
        return false;
    }

    /**
     * The id, int and CollectParams are ignored; nothing is recorded, and there is no callback to
     * report through.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void collectMusic(String str, int i, CollectMusicManager.CollectParams collectParams) {
    }

    /**
     * The passed DownloadCallback is never invoked, so a caller waiting for onStart, onProgress,
     * onComplete or onCancel receives none of them.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void downloadMusic(Context context, MusicModel musicModel, boolean z, int i, boolean z2, DownloadCallback downloadCallback) {
    }

    /**
     * As with downloadMusic, the callback is never invoked for this request, and the UrlModel is
     * not read.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void downloadMusicBeatFile(String str, UrlModel urlModel, DownloadCallback downloadCallback) {
    }

    /**
     * The FetchMusicCallback is never called, and the ProgressDialog it receives is neither shown
     * nor dismissed.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void fetchMusicDetail(Context context, String str, int i, boolean z, ProgressDialog progressDialog, FetchMusicCallback fetchMusicCallback) {
    }

    /**
     * No other method here depends on setup, so the results are the same whether or not
     * initService was called first.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void initService() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void preloadMusicList(Integer num, String str, boolean z) {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void releaseMusicDownloadTasks() {
    }

    /**
     * The live bubble counters read -1 whether or not the increment and reset methods below were
     * called, since those keep no count.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public int getLiveBubbleDisplayTimesToday() {
        return -1;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public int getLiveBubbleDisplayTimesTotally() {
        return -1;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public int getLiveBubbleForceDisplayTimesToday() {
        return -1;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public int getLiveBubbleForceDisplayTimesTotally() {
        return -1;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public boolean getLiveBubbleForceLastState() {
        return false;
    }

    /**
     * Still -1L after setLiveBubbleLastTime, which stores nothing.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public long getLiveBubbleLastTime() {
        return -1L;
    }

    /**
     * An empty String, not null, comes back for any model, including null.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public String getMusicFilePath(MusicModel musicModel) {
        return "";
    }

    /**
     * A fixed 18; no field or argument feeds this value.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public int getMusicPlayRetryCount() {
        return 18;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public boolean getHasShowCouponGuidePop() {
        return false;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public boolean getIsUseMusicPartnersNewStyle() {
        return false;
    }

    /**
     * Worked case: after setHasReceiveNewCoupon(true), this still returns false, because the
     * setter keeps nothing.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public boolean getReceiveNewCoupon() {
        return false;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public boolean getShowUploadImgTipDialog() {
        return false;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public boolean hasShowCouponGuideDialog() {
        return false;
    }

    /**
     * Changes nothing; no count exists here to read back.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void incrementColdStartTimes() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void incrementLiveBubbleDisplayTimesToday() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void incrementLiveBubbleDisplayTimesTotally() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void incrementLiveBubbleForceDisplayTimesToday() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void incrementLiveBubbleForceDisplayTimesTotally() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public boolean isCutMusicNewStyle() {
        return false;
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void releaseGlobalMusicPlayer() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void resetLiveBubbleForceDisplayTimesToday() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void resetLiveBubbleForceDisplayTimesTotally() {
    }

    /**
     * The coupon and dialog setters discard their flag, so the matching getters above keep
     * answering false.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void setHasReceiveNewCoupon(boolean z) {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void setHasShowCouponGuideDialog(boolean z) {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void setHasShowCouponGuidePop(boolean z) {
    }

    /**
     * The flag is discarded, so getLiveBubbleForceLastState stays false.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void setLiveBubbleForceLastState(boolean z) {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void setLiveBubbleLastTime() {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void setShowUploadImgTipDialog(boolean z) {
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public boolean useBlackBgEntranceByMusicUxExpression() {
        return false;
    }

    /**
     * The TextView is left unchanged for any Music2 and flag.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public void attachPartnerTag(TextView textView, Music2 music2, boolean z) {
    }

    /**
     * str is ignored, and a new EmptyMusicPlayer is built on each call unless the hook supplies a
     * player, so two unpatched calls get separate instances.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public MusicPlayer getMusicPlayer(String str) {
        // Same pattern in each method from here down: the arguments are boxed into an Object array
        // with a numeric id, and an isSupported result short-circuits the default body.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 57026);
        if (proxy.isSupported) {
            return (MusicPlayer) proxy.result;
        }
        return new EmptyMusicPlayer();
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public MusicListener provideIAvPlayHelper(MusicFetchCallback musicFetchCallback) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{musicFetchCallback}, this, changeQuickRedirect, false, 57025);
        if (proxy.isSupported) {
            return (MusicListener) proxy.result;
        }
        return new DefaultAvPlayHelper();
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public List<String> getMusicCoverUrl(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, changeQuickRedirect, false, 57031);
        if (proxy.isSupported) {
            return (List) proxy.result;
        }
        // A new mutable ArrayList on each call, never null, so a caller that adds to it does not
        // affect later results.
        return new ArrayList();
    }

    /**
     * Observable.just emits the single empty list and then completes; str, i and i2 are ignored.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public Observable<List<MusicModel>> musicList(String str, int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 57030);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // A fresh empty list, as refreshSuggestLyricList wraps a fresh MusicBuzResponse.
        return Observable.just(new ArrayList<>());
    }

    /**
     * Both refreshHotMusicList overloads emit one new empty list and complete; the second ignores
     * its paging arguments.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public Observable<List<MusicModel>> refreshHotMusicList() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57024);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return Observable.just(new ArrayList<>());
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public Observable<List<MusicModel>> refreshHotMusicList(int i, int i2, boolean z) {
        // z is packed as a Byte 1 or 0 because the hook receives only Object arguments.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 57028);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return Observable.just(new ArrayList<>());
    }

    /**
     * Emits one default-constructed MusicBuzResponse, so subscribers get a value instead of an
     * empty stream.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public Observable<MusicBuzResponse> refreshSuggestLyricList(String str, String str2, long j) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, str2, new Long(j)}, this, changeQuickRedirect, false, 57027);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return Observable.just(new MusicBuzResponse());
    }

    /**
     * Returns a new Music2 from its no-argument constructor, never null, for any id, flag or type.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public Music2 fetchMusicByIdAndLyricType(String str, boolean z, int i, int i2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i), new Integer(i2)}, this, changeQuickRedirect, false, 57029);
        if (proxy.isSupported) {
            return (Music2) proxy.result;
        }
        return new Music2();
    }

    /**
     * Both overloads return a new StickPointMusicList; the six-argument one ignores its extra
     * Strings in the same way.
     */
    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public StickPointMusicList getStickPointMusicList(int i, int i2, int i3, String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), str}, this, changeQuickRedirect, false, 57032);
        if (proxy.isSupported) {
            return (StickPointMusicList) proxy.result;
        }
        return new StickPointMusicList();
    }

    @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service.IMusicService
    public StickPointMusicList getStickPointMusicList(int i, int i2, int i3, String str, String str2, String str3) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(i), new Integer(i2), new Integer(i3), str, str2, str3}, this, changeQuickRedirect, false, 57033);
        if (proxy.isSupported) {
            return (StickPointMusicList) proxy.result;
        }
        return new StickPointMusicList();
    }

    /**
     * No-op MusicListener returned by provideIAvPlayHelper: finish and selection events are
     * accepted and dropped, so nothing reacts to a chosen track.
     */
    @Metadata
    public static final class DefaultAvPlayHelper implements MusicListener {
        @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.MusicListener
        public void onFinish() {
        }

        @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.MusicListener
        public void onMusicSelected(MusicModel musicModel, int i, boolean z, boolean z2, boolean z3) {
        }

        @Override // com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.MusicListener
        public void onMusicBuzSelected(MusicBuzModel musicBuzModel, int i, boolean z, boolean z2, boolean z3) {
        }
    }
}
