/*
 * fetchMusic builds the detail API from a network service that MusicAPIServiceImpl creates with
 * false. It sends the id and the two anchor values as query params and waits for the first
 * response.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_business.music.api;

import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.Query;
import com.google.gson.annotations.SerializedName;
import com.ss.android.ugc.aweme.music.model.Music2;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.MusicAPIServiceImpl;

import io.reactivex.Observable;

/**
 * Asks the server for one music by its id. The call blocks, so callers run it off the main
 * thread.
 */
public final class MusicApi {
    public interface MusicDetailApi {
        @GET("/sicily/v1/music/detail/")
        Observable<MusicDetailResponse> queryMusic(@Query("music_id") String musicId, @Query("with_anchor") int withAnchor, @Query("ai_anchor") int aiAnchor);
    }

    public static class MusicDetailResponse extends BaseResponse {
        @SerializedName("music")
        public Music2 music;
    }

    public static MusicDetailResponse fetchMusic(String musicId, int withAnchor, int aiAnchor) {
        MusicDetailApi api = MusicAPIServiceImpl.createINetworkServicebyMonsterPlugin(false).createApi(MusicDetailApi.class);
        // blockingFirst waits on the calling thread for the first response. An error from the
        // request is rethrown here, and a stream that ends with no item throws
        // NoSuchElementException.
        return api.queryMusic(musicId, withAnchor, aiAnchor).blockingFirst();
    }
}
