/*
 * Wraps the comment HTTP endpoints declared in RealApi behind one shared CommentApi object. The
 * RealApi object is created lazily by RealApiProvider and fetched through getApi on each call. The
 * two list loaders run their calls synchronously and pack the result into a CommentListResponse.
 * The publish, digg, delete and top-save calls are turned into Observables, then passed through
 * the main-thread and IO helpers. Every public method first calls PatchProxy.proxy and returns
 * that result unchanged whenever isSupported is set.
 */
package com.ss.android.ugc.sicily.comment.api;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FieldMap;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.QueryMap;
import com.ss.android.ugc.sicily.comment.api.model.CommentListResponse;
import com.ss.android.ugc.sicily.comment.api.request.CommentBuilder;
import com.ss.android.ugc.sicily.comment.api.request.CommentRequestBuilder;
import com.ss.android.ugc.sicily.common.utils.ViewUtilsKt;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Metadata;

@Metadata
public final class CommentApi {
    /**
     * Handle handed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * RealApiProvider builds this on first use. Mode SYNCHRONIZED locks first access, so only one
     * RealApi is created even when threads race.
     */
    public static final Lazy<RealApi> api = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, RealApiProvider.INSTANCE);
    /**
     * Single shared instance; the class keeps no per-instance state, so all work goes through the
     * static lazy api.
     */
    public static final CommentApi instance = new CommentApi();

    @Metadata
    public interface RealApi {
        @FormUrlEncoded
        @POST("/sicily/v1/comment/delete/")
        Call<SicilyBffBasicClient.CommentDeleteResponse> commentDelete(@Field("cid") String str);

        @FormUrlEncoded
        @POST("/sicily/v1/comment/digg/")
        Call<SicilyBffBasicClient.CommentDiggResponse> commentDigg(@Field("aweme_id") String str, @Field("cid") String str2, @Field("digg_type") int i);

        @FormUrlEncoded
        @POST("/sicily/v1/comment/publish/")
        Call<SicilyBffBasicClient.CommentPublishResponse> commentPublish(@FieldMap Map<String, String> map);

        @FormUrlEncoded
        @POST("/sicily/v1/comment/top/save/")
        Call<SicilyBffBasicClient.CommentTopSaveResponse> commentTopSave(
                @Field("aweme_id") String str, @Field("comment_id") String str2,
                @Field("op") int i);

        @GET("/sicily/v1/comment/list/")
        Call<SicilyBffBasicClient.CommentListFirstResponse> getFirstList(@QueryMap CommentRequestBuilder commentRequestBuilder);

        @GET("/sicily/v1/comment/list/reply/")
        Call<SicilyBffBasicClient.CommentListReplyResponse> getReplyList(@QueryMap CommentRequestBuilder commentRequestBuilder);
    }

    private final RealApi getApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 46981);
        // The first read of api.getValue() runs RealApiProvider, and later calls get that same
        // object back.
        return (RealApi) (result.isSupported ? result.result : api.getValue());
    }

    public final CommentListResponse loadFirstList(CommentRequestBuilder requestWrapper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requestWrapper}, this, patchRedirect, false, 46980);
        if (result.isSupported) {
            return (CommentListResponse) result.result;
        }
        // execute() runs the request synchronously, so this blocks the calling thread until the
        // reply arrives; only the b field of the result is kept.
        SicilyBffBasicClient.CommentListFirstResponse response = getApi().getFirstList(requestWrapper).execute().b;
        // mask 2: the reply list keeps its default value
        return new CommentListResponse(response, null, 2, null);
    }

    public final CommentListResponse loadReplyList(CommentRequestBuilder requestWrapper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requestWrapper}, this, patchRedirect, false, 46977);
        if (result.isSupported) {
            return (CommentListResponse) result.result;
        }
        // Same blocking pattern as loadFirstList, but against the reply-list endpoint.
        SicilyBffBasicClient.CommentListReplyResponse response = getApi().getReplyList(requestWrapper).execute().b;
        // mask 1: the first-level list keeps its default value
        return new CommentListResponse(null, response, 1, null);
    }

    public final Observable<SicilyBffBasicClient.CommentPublishResponse> publishComment(CommentBuilder requestWrapper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requestWrapper}, this, patchRedirect, false, 46983);
        // The Call is turned into an Observable, wrapped with observeOnMainThread, then with
        // subscribeOnIo; the builder's params map is posted as it is.
        return result.isSupported ? (Observable) result.result : ViewUtilsKt.subscribeOnIo(ViewUtilsKt.observeOnMainThread(RxCallAdapter.toObservable(getApi().commentPublish(requestWrapper.params))));
    }

    public final Observable<SicilyBffBasicClient.CommentDiggResponse> diggComment(SicilyBffBasicClient.CommentDiggBody requestWrapper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requestWrapper}, this, patchRedirect, false, 46979);
        // Unpacks the body's awemeId, cid and diggType into the three form fields of the digg
        // endpoint.
        return result.isSupported ? (Observable) result.result : ViewUtilsKt.subscribeOnIo(ViewUtilsKt.observeOnMainThread(RxCallAdapter.toObservable(getApi().commentDigg(requestWrapper.awemeId, requestWrapper.cid, requestWrapper.diggType))));
    }

    public final Observable<SicilyBffBasicClient.CommentDeleteResponse> deleteComment(SicilyBffBasicClient.CommentDeleteBody requestWrapper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requestWrapper}, this, patchRedirect, false, 46978);
        // Only the cid from the delete body is sent.
        return result.isSupported ? (Observable) result.result : ViewUtilsKt.subscribeOnIo(ViewUtilsKt.observeOnMainThread(RxCallAdapter.toObservable(getApi().commentDelete(requestWrapper.cid))));
    }

    public final Observable<SicilyBffBasicClient.CommentTopSaveResponse> saveTopComment(SicilyBffBasicClient.CommentTopSaveBody requestWrapper) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{requestWrapper}, this, patchRedirect, false, 46982);
        // awemeId, commentId and op become the form fields of the top-save endpoint.
        return result.isSupported ? (Observable) result.result : ViewUtilsKt.subscribeOnIo(ViewUtilsKt.observeOnMainThread(RxCallAdapter.toObservable(getApi().commentTopSave(requestWrapper.awemeId, requestWrapper.commentId, requestWrapper.op))));
    }
}
