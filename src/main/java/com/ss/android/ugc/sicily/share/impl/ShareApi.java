/*
 * Entry point for share-related network calls, each returned as an RxJava Observable through
 * RxCallAdapter. Two services sit behind Lazy holders: RealApi for pinning and deleting items, and
 * a SicilyBffBasicClient for the dislike request; each is built by its provider on the first
 * getValue call. Public methods fetch a service through a private getter, issue the call and wrap
 * the resulting Call. Each method returns a PatchProxy result early when one is supported.
 */
package com.ss.android.ugc.sicily.share.impl;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.gateway.sicily.TopStatus;

import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ShareApi {

    public static final ShareApi INSTANCE = new ShareApi();
    /**
     * LazyThreadSafetyMode.NONE does no locking, so two threads reading the value for the first
     * time at once may each run the provider.
     */
    public static final Lazy realApiLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ShareApi$RealApiProvider.INSTANCE);
    public static final Lazy clientLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, ShareApi$ClientProvider.INSTANCE);

    public static ChangeQuickRedirect changeQuickRedirect;

    public interface RealApi {
        @FormUrlEncoded
        @POST("/sicily/v1/commit/item/top/")
        com.bytedance.retrofit2.Call<BaseResponse> commitItemTop(@Field("aweme_id") String awemeId,
            @Field("need_top") int needTop);

        @FormUrlEncoded
        @POST("/sicily/v1/sicily/delete/")
        com.bytedance.retrofit2.Call<BaseResponse> deleteSelfSicily(@Field("aweme_id") String awemeId);
    }


    private final RealApi getRealApi() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66771);
        if (result.isSupported) {
            return (RealApi) result.result;
        }
        return (RealApi) realApiLazy.getValue();
    }

    private final SicilyBffBasicClient getBffClient() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 66768);
        if (result.isSupported) {
            return (SicilyBffBasicClient) result.result;
        }
        return (SicilyBffBasicClient) clientLazy.getValue();
    }

    public final Observable<BaseResponse> deleteSelfSicily2(String itemId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{itemId}, this, changeQuickRedirect, false, 66769);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return RxCallAdapter.toObservable(getRealApi().deleteSelfSicily(itemId));
    }

    /**
     * Sends the BFF commit-dislike-item request for itemId and emits its DislikeItemResponse.
     */
    public final Observable<SicilyBffBasicClient.DislikeItemResponse> getSicilyInfo(String itemId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{itemId}, this, changeQuickRedirect, false, 66772);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        return RxCallAdapter.toObservable(
            SicilyBffBasicClient.DefaultImpls.invokeSicilyV1CommitDislikeItem$default(
                getBffClient(), itemId, 0, null));
    }

    public final Observable<BaseResponse> setItemTop(String aid, boolean isTop) {
        // The boolean goes into the PatchProxy argument array as a byte, 1 for true and 0 for
        // false.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{aid, isTop ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 66770);
        if (result.isSupported) {
            return (Observable) result.result;
        }
        // need_top carries TopStatus.Top's value when isTop is true and TopStatus.Untop's value
        // otherwise.
        return RxCallAdapter.toObservable(getRealApi().commitItemTop(aid, (isTop ? TopStatus.Top : TopStatus.Untop).getValue()));
    }
}
