/*
 * Declares a music service contract split into two styles. Query operations return RxJava
 * Observables that emit a MusicBuzModel, a list of them, a MusicBuzResponse, or a Pair. The two
 * download methods report through a DownloadCallback instead. Several getters hand out companion
 * services declared in this package, such as ChooseMusicService, MusicViewCreator and
 * UploadExtractFrameService. The nested MusicServiceV2Defaults class lets a caller leave out some
 * getHotMusicList arguments and forwards the filled-in values to the three-argument overload.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.service;

import android.app.ProgressDialog;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.AiMusicService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.CollectMusicManager;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.aimusic.MusicFilterBuilder;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.dependencies.IMusicExternalService;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzModel;
import com.ss.android.ugc.sicily.publish.edit.music.music_api.aweme.music.new_model.MusicBuzResponse;

import java.util.List;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public interface IMusicServiceV2 {
    /**
     * Results arrive through the passed DownloadCallback, not through a return value, unlike the
     * Observable-returning queries.
     */
    void downloadMusic(MusicBuzModel musicBuzModel, boolean z, int i, DownloadCallback downloadCallback);

    void downloadMusicBeatFile(String str, UrlModel urlModel, DownloadCallback downloadCallback);

    boolean enableAVMusicPathParsePolicyOptimize();

    /**
     * Emits a kotlin Pair that joins the fetched MusicBuzModel with a String, rather than the
     * model alone.
     */
    Observable<Pair<MusicBuzModel, String>> fetchMusicDetail(String str, int i, boolean z, ProgressDialog progressDialog);

    String formatVideoDuration(int i);

    AiMusicService getAIChooseMusicManager();

    ChooseMusicService getChooseMusicService();

    CollectMusicManager getCollectMusicManager();

    Observable<MusicBuzResponse> getHotMusicList(int i, int i2, boolean z);

    /**
     * The four-argument overload is never reached by MusicServiceV2Defaults, which forwards only
     * to the three-argument form above.
     */
    Observable<MusicBuzResponse> getHotMusicList(int i, int i2, boolean z, int i3);

    MusicFilterBuilder getMVMusicManager();

    long getMusicDuration(String str);

    String getMusicFilePath(String str, String str2);

    MusicViewCreator getMusicViewCreator();

    MusicBuzModel getPhotoMvMusicModel();

    String getRecommendClipInfo();

    UploadExtractFrameService getUploadExtractFrameService();

    void initAIMusicSetting(String str);

    void initCollectMusicList();

    void manualBindInnerServices(IMusicExternalService iMusicExternalService);

    Observable<List<MusicBuzModel>> musicList(String str, int i, int i2);

    void onShareMusicToStoryClick();

    Observable<MusicBuzModel> queryMusicById(String str, int i);

    Observable<MusicBuzModel> queryMusicById(String str, int i, int i2);

    Observable<MusicBuzResponse> refreshSuggestList(String str, String str2, String str3, long j);

    Observable<MusicBuzResponse> refreshSuggestLyricList(String str, String str2, long j);

    boolean showShareMusicToStory();

    /**
     * Static helper holder with no instance state of its own apart from the patch hook field.
     */
    @Metadata
    final class MusicServiceV2Defaults {
        public static ChangeQuickRedirect changeQuickRedirect;

        // Fills in the default arguments of getHotMusicList for every bit set in the mask i3.
        public static Observable getHotMusicList(IMusicServiceV2 iMusicServiceV2, int i, int i2, boolean z, int i3, Object obj) {
            // A PatchProxy result marked isSupported replaces everything below; the boolean z is
            // boxed as a Byte 1 or 0 in the argument array.
            PatchProxyResult proxy = PatchProxy.proxy(new Object[]{iMusicServiceV2, new Integer(i), new Integer(i2), new Byte(z ? (byte) 1 : (byte) 0), new Integer(i3), obj}, null, changeQuickRedirect, true, 56994);
            if (proxy.isSupported) {
                return (Observable) proxy.result;
            }
            // A non-null obj takes the throwing branch, so defaults are filled in only when obj is
            // null.
            if (obj == null) {
                // Example: i3 = 5 (bits 1 and 4) with i = 7, i2 = 3, z = true calls
                // getHotMusicList(0, 3, false); with i3 = 0, the values 7, 3 and true pass through
                // unchanged.
                return iMusicServiceV2.getHotMusicList((i3 & 1) != 0 ? 0 : i, (i3 & 2) != 0 ? 10 : i2, (i3 & 4) != 0 ? false : z);
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getHotMusicList");
        }
    }
}
