/*
 * Sends block and unblock requests for a user and returns them as RxJava Observables. Both
 * operations hit the same form-encoded POST endpoint through RealApi and differ only in the
 * block_type value taken from BlockOperation. The RealApi implementation is built on first use
 * through lazyApi. Each public method first lets the hotfix proxy supply a replacement result
 * before doing its normal work.
 */
package com.ss.android.ugc.core.profile.api;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.POST;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.gateway.sicily.BlockOperation;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;

@Metadata
public final class ProfileApi {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final ProfileApi INSTANCE = new ProfileApi();
    /**
     * Kotlin lazy runs RealApiProvider once, on the first getValue call, and reuses the created
     * service afterwards.
     */
    public static final Lazy lazyApi = LazyKt.lazy(RealApiProvider.INSTANCE);

    @Metadata
    public interface RealApi {
        @FormUrlEncoded
        @POST("/sicily/v1/user/block/")
        Call<SicilyBffBasicClient.UserBlockResponse> blockUser(@Field("user_id") String str, @Field("sec_user_id") String str2, @Field("block_type") int i);
    }

    /**
     * Every request goes through here, so the service is only created when block or unblock is
     * first called.
     */
    private final RealApi getRealApi() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 42632);
        return (RealApi) (proxy.isSupported ? proxy.result : lazyApi.getValue());
    }

    public final Observable<SicilyBffBasicClient.UserBlockResponse> block(String uid, String secUid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, secUid}, this, changeQuickRedirect, false, 42634);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // A null secUid is sent as an empty string so the sec_user_id field is still present,
        // while uid is passed exactly as given.
        return RxCallAdapter.toObservable(getRealApi().blockUser(uid, secUid == null ? "" : secUid, BlockOperation.Block.getValue()));
    }

    public final Observable<SicilyBffBasicClient.UserBlockResponse> unblock(String uid, String secUid) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{uid, secUid}, this, changeQuickRedirect, false, 42633);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        return RxCallAdapter.toObservable(getRealApi().blockUser(uid, secUid == null ? "" : secUid, BlockOperation.UnBlock.getValue()));
    }
}
