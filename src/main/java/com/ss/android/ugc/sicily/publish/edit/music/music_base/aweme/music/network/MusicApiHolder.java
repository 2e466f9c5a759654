/*
 * Keeps one lazily created MusicListApi, a retrofit-style interface that fetches music lists and
 * music collections as RxJava Observables. The first call to getApi or getCachedApi runs
 * MusicApiFactory to build the interface, and later calls return the same object from the Lazy.
 * Both getters first offer the call to PatchProxy.proxy.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.list.McListResponse;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.list.MusicListResponse;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;

@Metadata
public final class MusicApiHolder {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final MusicApiHolder INSTANCE = new MusicApiHolder();

    /**
     * Kotlin's lazy without a mode argument is synchronized, so concurrent first calls still run
     * MusicApiFactory only once.
     */
    public static final Lazy<MusicListApi> lazyApi = LazyKt.lazy(MusicApiFactory.INSTANCE);

    @Metadata
    public interface MusicListApi {

        /**
         * The Integer parameters are boxed, so a caller may pass null for video duration and shoot
         * mode.
         */
        @GET("/aweme/v1/music/list/")
        Observable<MusicListResponse> getMusicList(@Query("mc_id") String str, @Query("cursor") int i, @Query("count") int i2, @Query("video_duration") Integer num, @Query("shoot_mode") Integer num2);

        @GET("/aweme/v1/music/collection/")
        Observable<McListResponse> getMusicCollection(@Query("cursor") int i, @Query("count") int i2, @Query("video_duration") Integer num, @Query("shoot_mode") Integer num2);
    }

    public final MusicListApi getApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57325);
        if (result.isSupported) {
            return (MusicListApi) result.result;
        }
        // getApi adds only a second proxy check, and both paths end at lazyApi.
        return getCachedApi();
    }

    public final MusicListApi getCachedApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 57317);
        return (MusicListApi) (result.isSupported ? result.result : lazyApi.getValue());
    }
}
