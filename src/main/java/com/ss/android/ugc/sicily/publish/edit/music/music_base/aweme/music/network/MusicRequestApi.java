/*
 * Declares the retrofit-style HTTP endpoints the music module calls: hot music, AI recommendations
 * by video, smart-movie recommendations and configuration, plain music lists, and music
 * collection. Each method maps to a path through its GET or POST annotation, and its parameters
 * map by name to query or form fields. Every method returns an RxJava Observable, of either a
 * parsed response type or the raw String body.
 */
package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.list.MusicListResponse;

import kotlin.Metadata;

@Metadata
public interface MusicRequestApi {

    /**
     * not_duplicate is a primitive boolean sent on every call, while the boxed Integer parameters
     * may be null.
     */
    @GET("/sicily/v1/hot/music/")
    Observable<MusicListResponse> getHotMusicList(@Query("cursor") int i, @Query("count") int i2, @Query("not_duplicate") boolean z, @Query("video_duration") Integer num, @Query("shoot_mode") Integer num2, @Query("scene") Integer num3);

    /**
     * This method and the next hit the same path and differ only in the seventh query parameter,
     * which is scene here and micro_app_id there; all other parameter names are identical.
     */
    @GET("/sicily/v1/music/recommend/by/video/")
    Observable<MusicListResponse> getRecommendLyricMusicListFromAI(@Query("cursor") int i, @Query("count") int i2, @Query("from") String str, @Query("zip_uri") String str2, @Query("music_ailab_ab") String str3, @Query("creation_id") String str4, @Query("scene") String str5, @Query("video_duration") long j, @Query("lab_extra") String str6);

    @GET("/sicily/v1/music/recommend/by/video/")
    Observable<MusicListResponse> getRecommendMusicListFromAI(@Query("cursor") int i, @Query("count") int i2, @Query("from") String str, @Query("zip_uri") String str2, @Query("music_ailab_ab") String str3, @Query("creation_id") String str4, @Query("micro_app_id") String str5, @Query("video_duration") long j, @Query("lab_extra") String str6);

    /**
     * Returns the raw String body and leaves parsing to the caller; scene is an int here while
     * lab_scene is a String.
     */
    @GET("/sicily/v1/movie/studio/music/recommend/")
    Observable<String> getSmartMovieMusicList(@Query("zip_uri") String str, @Query("cursor") int i, @Query("count") int i2, @Query("scene") int i3, @Query("lab_scene") String str2, @Query("creation_id") String str3);

    /**
     * FormUrlEncoded is required for the Field parameter: rec_config goes in the POST body while
     * rec_key stays in the URL query.
     */
    @FormUrlEncoded
    @POST("/media/api/music/aweme/pic/conf/")
    Observable<String> getSmartMovieNLEModel(@Field("rec_config") String str, @Query("rec_key") String str2);

    @GET("/sicily/v1/music/list/")
    Observable<MusicListResponse> musicList(@Query("mc_id") String str, @Query("cursor") int i, @Query("count") int i2, @Query("video_duration") Integer num, @Query("shoot_mode") Integer num2);

    /**
     * action is sent as an int query value alongside music_id.
     */
    @GET("/sicily/v1/music/collect/")
    Observable<BaseResponse> collectMusic(@Query("music_id") String str, @Query("action") int i);
}
