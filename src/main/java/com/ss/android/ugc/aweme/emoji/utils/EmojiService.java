/*
 * Wraps one Retrofit interface for the emoji endpoints, built once against the app's API host with
 * the chat module's interceptors. The blocking calls (trending, X-emoji list, own emojis, collect)
 * run through Task.callInBackground, and each task's result is the field b of the executed
 * response. The Rx collect call and the add call hand back the interface's own Observable and
 * ListenableFuture as they are.
 */
package com.ss.android.ugc.aweme.emoji.utils;

import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.google.common.util.concurrent.ListenableFuture;
import com.ss.android.ugc.aweme.emoji.emojichoose.model.EmojiCollectResponse;
import com.ss.android.ugc.aweme.emoji.emojichoose.model.EmojiResourcesResponse;
import com.ss.android.ugc.aweme.emoji.page.trending.EmojiResponse;
import com.ss.android.ugc.aweme.emoji.userx.XEmojiResponse;
import com.ss.android.ugc.aweme.framework.services.ServiceLocator;
import com.ss.android.ugc.aweme.im.sdk.utils.ImApiUtil;
import com.ss.android.ugc.config.ApiHosts;
import imsaas.com.ss.android.ugc.aweme.framework.services.RetrofitFactory2;

import bolts.Task;
import io.reactivex.Observable;

/**
 * The emoji server API: trending emojis, the user's X-emojis, own emojis and collected ones.
 * Each request runs in the background and gives its answer as a task (or an Observable).
 */
public final class EmojiService {
    /**
     * Eager singleton; the api field is built along with it when the class loads.
     */
    private static final EmojiService INSTANCE = new EmojiService();
    public final EmojiApi api = ServiceLocator.get().getService(RetrofitFactory2.class).createRetrofit(ApiHosts.API_HOST, ImApiUtil.interceptors).a(EmojiApi.class);

    public interface EmojiApi {
        /**
         * All four query values go to the server as given.
         */
        @GET("/aweme/v1/im/resources/sticker/trending/")
        Call<EmojiResponse> getTrendingEmojis(@Query("cursor") int cursor, @Query("count") int count, @Query("log_pb") String logPb,
                @Query("event_type") String eventType);

        @GET("/aweme/v1/im/xmoji/list/")
        Call<XEmojiResponse> getAllXEmojis(@Query("count") int count);

        @GET("/aweme/v1/im/resources/emoticon/")
        Call<EmojiResourcesResponse> getSelfEmojis();

        @GET("/aweme/v1/im/resources/emoticon/collect/")
        Call<EmojiCollectResponse> collectEmoji(@Query("action") int action, @Query("ids") String ids);

        /**
         * Same path as collectEmoji, with the uploaded urls, animate and quicken added as query
         * parameters.
         */
        @GET("/aweme/v1/im/resources/emoticon/collect/")
        Observable<EmojiCollectResponse> rxCollectEmoji(@Query("action") int action, @Query("ids") String ids,
                @Query("animate_url") String animateUrl, @Query("static_url") String staticUrl, @Query("animate") long animate,
                @Query("quicken") int quicken);

        /**
         * Form-encoded POST: each argument becomes the form field named in its annotation, e.g.
         * width 240 is sent as width=240.
         */
        @POST("/aweme/v1/im/resources/emoticon/")
        @FormUrlEncoded
        ListenableFuture<EmojiCollectResponse> addSelfEmoji(@Field("md5") String md5, @Field("animate_url") String animateUrl,
                @Field("static_url") String staticUrl, @Field("animate_type") String animateType, @Field("static_type") String staticType,
                @Field("width") int width, @Field("height") int height);
    }

    private EmojiService() {
    }

    public static EmojiService getInstance() {
        return INSTANCE;
    }

    public Task<EmojiResponse> getTrendingEmojis(final int cursor, final int count, final String logPb, final String eventType) {
        // execute blocks until the server answers, which is why it runs on the background
        // executor; an exception it throws faults the task instead of reaching the caller.
        return Task.callInBackground(() -> api.getTrendingEmojis(cursor, count, logPb, eventType).execute().b);
    }

    public Task<XEmojiResponse> getAllXEmojis(final int count) {
        return Task.callInBackground(() -> api.getAllXEmojis(count).execute().b);
    }

    public Task<EmojiResourcesResponse> getSelfEmojis() {
        return Task.callInBackground(() -> api.getSelfEmojis().execute().b);
    }

    /**
     * ids is a bracketed list such as "[12,34]"; action goes to the server as given.
     */
    public Task<EmojiCollectResponse> collectEmoji(final int action, final String ids) {
        return Task.callInBackground(() -> api.collectEmoji(action, ids).execute().b);
    }

    public Observable<EmojiCollectResponse> rxCollectEmoji(int action, String ids, String animateUrl, String staticUrl, long animate,
            int quicken) {
        // Returned straight from the interface with no Task around it, so threading is left to the
        // subscriber.
        return api.rxCollectEmoji(action, ids, animateUrl, staticUrl, animate, quicken);
    }

    /**
     * Adds an uploaded image as the user's own emoji; md5 names its content. The answer holds the
     * new emoji.
     */
    public ListenableFuture<EmojiCollectResponse> addSelfEmoji(String md5, String animateUrl, String staticUrl, String animateType,
            String staticType, int width, int height) {
        // Also returned as the interface gives it; the caller attaches its own listener to the
        // future.
        return api.addSelfEmoji(md5, animateUrl, staticUrl, animateType, staticType, width, height);
    }
}
