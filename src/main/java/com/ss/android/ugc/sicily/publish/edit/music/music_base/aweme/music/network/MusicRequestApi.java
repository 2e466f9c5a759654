package com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network;

import io.reactivex.Observable;

import com.bytedance.retrofit2.http.d_2;
import com.bytedance.retrofit2.http.f;
import com.bytedance.retrofit2.http.g;
import com.bytedance.retrofit2.http.r;
import com.bytedance.retrofit2.http.x;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.publish.edit.music.music_base.aweme.music.network.list.MusicListResponse;

import kotlin.Metadata;

@Metadata
public interface MusicRequestApi {

    /**
     * The boxed Integer arguments may be passed as null.
     */
    @g(a = "/sicily/v1/hot/music/")
    Observable<MusicListResponse> getHotMusicList(@x(a = "cursor") int i, @x(a = "count") int i2, @x(a = "not_duplicate") boolean z, @x(a = "video_duration") Integer num, @x(a = "shoot_mode") Integer num2, @x(a = "scene") Integer num3);

    /**
     * Shares its path with getRecommendMusicListFromAI. The two differ only in the seventh
     * argument, named scene here and micro_app_id there.
     */
    @g(a = "/sicily/v1/music/recommend/by/video/")
    Observable<MusicListResponse> getRecommendLyricMusicListFromAI(@x(a = "cursor") int i, @x(a = "count") int i2, @x(a = "from") String str, @x(a = "zip_uri") String str2, @x(a = "music_ailab_ab") String str3, @x(a = "creation_id") String str4, @x(a = "scene") String str5, @x(a = "video_duration") long j, @x(a = "lab_extra") String str6);

    @g(a = "/sicily/v1/music/recommend/by/video/")
    Observable<MusicListResponse> getRecommendMusicListFromAI(@x(a = "cursor") int i, @x(a = "count") int i2, @x(a = "from") String str, @x(a = "zip_uri") String str2, @x(a = "music_ailab_ab") String str3, @x(a = "creation_id") String str4, @x(a = "micro_app_id") String str5, @x(a = "video_duration") long j, @x(a = "lab_extra") String str6);

    /**
     * The body is typed as String, not parsed into MusicListResponse.
     */
    @g(a = "/sicily/v1/movie/studio/music/recommend/")
    Observable<String> getSmartMovieMusicList(@x(a = "zip_uri") String str, @x(a = "cursor") int i, @x(a = "count") int i2, @x(a = "scene") int i3, @x(a = "lab_scene") String str2, @x(a = "creation_id") String str3);

    /**
     * The only definition here outside /sicily/. Its rec_config argument carries a different
     * annotation from the rest.
     */
    @f
    @r(a = "/media/api/music/aweme/pic/conf/")
    Observable<String> getSmartMovieNLEModel(@d_2(a = "rec_config") String str, @x(a = "rec_key") String str2);

    /**
     * Same parameter names as MusicApiHolder.MusicListApi.getMusicList, but under the /sicily/
     * path.
     */
    @g(a = "/sicily/v1/music/list/")
    Observable<MusicListResponse> musicList(@x(a = "mc_id") String str, @x(a = "cursor") int i, @x(a = "count") int i2, @x(a = "video_duration") Integer num, @x(a = "shoot_mode") Integer num2);

    @g(a = "/sicily/v1/music/collect/")
    Observable<BaseResponse> collectMusic(@x(a = "music_id") String str, @x(a = "action") int i);
}
