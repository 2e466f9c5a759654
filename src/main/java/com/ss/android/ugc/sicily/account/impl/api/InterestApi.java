/*
 * Network calls for choosing interests. RealApi declares a GET that pages the interest list by
 * count and offset, and a form-encoded POST that reports the chosen interest_id; realApi is the
 * single service built from it. fetchInterestListNow runs the GET synchronously, fetchInterestList
 * wraps it as an Observable through RxCallAdapter, and reportSelectResult2 sends the POST on the
 * io scheduler. The static fetchInterestList overload fills in defaulted arguments, chosen by a
 * bit mask, before delegating to the instance method.
 */
package com.ss.android.ugc.sicily.account.impl.api;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;
import com.ss.android.ugc.sicily.account.impl.verify.InterestResponse;
import com.ss.android.ugc.sicily.gateway.BaseResponse;
import com.ss.android.ugc.sicily.gateway.RxCallAdapter;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Metadata;

@Metadata
public final class InterestApi {
    public static ChangeQuickRedirect quickRedirect;

    public static final InterestApi instance;

    /**
     * Built once when the class is initialised and shared by every caller of the instance methods.
     */
    public static final RealApi realApi = (RealApi) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), RealApi.class, null, 2, null);

    // mask 中对应位被置位时使用默认值
    public static Observable fetchInterestList(
            InterestApi receiver,
            int count,
            int offset,
            int mask,
            Object marker) {
        PatchProxyResult proxy = PatchProxy.proxy(
                new Object[]{
                        receiver,
                        Integer.valueOf(count),
                        Integer.valueOf(offset),
                        Integer.valueOf(mask),
                        marker
                },
                null,
                quickRedirect,
                true,
                45780);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        // Bit 1 replaces count with 24 and bit 2 replaces offset with 0; marker is ignored. For
        // example, count 5, offset 10 and mask 2 call fetchInterestList(5, 0), while mask 3 gives
        // (24, 0). receiver must be non-null.
        return receiver.fetchInterestList((mask & 1) != 0 ? 24 : count,
                (mask & 2) != 0 ? 0 : offset);
    }

    @Metadata
    public interface RealApi {
        @FormUrlEncoded
        @POST("/sicily/v1/interest/select/")
        Observable<BaseResponse> reportSelectResult(@Field("interest_id") String interestId);

        @GET("/sicily/v1/interest/show/")
        Call<InterestResponse> getInterestList(@Query("count") int count, @Query("offset") int offset);
    }

    public InterestApi() {
    }

    static {
        InterestApi apiInstance = new InterestApi();
        instance = apiInstance;
    }

    public final InterestResponse fetchInterestListNow(int count, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(count), Integer.valueOf(offset)}, this, quickRedirect, false, 45783);
        if (proxy.isSupported) {
            return (InterestResponse) proxy.result;
        }
        // execute() blocks the calling thread until the request finishes, so callers must be on a
        // thread that may wait on the network.
        InterestResponse intrestResponse = realApi.getInterestList(count, offset).execute().b;
        return intrestResponse;
    }

    public final Observable<InterestResponse> fetchInterestList(int count, int offset) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{Integer.valueOf(count), Integer.valueOf(offset)}, this, quickRedirect, false, 45781);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Call<InterestResponse> originCall = realApi.getInterestList(count, offset);
        // Unlike reportSelectResult2, no scheduler is applied here; threading is left to
        // RxCallAdapter and the subscriber.
        return RxCallAdapter.toObservable(originCall);
    }

    /**
     * str is sent as the "interest_id" field; the result of RealApi.reportSelectResult passes
     * through subscribeOn(Schedulers.io()) before it is returned.
     */
    public final Observable<BaseResponse> reportSelectResult2(String str) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{str}, this, quickRedirect, false, 45782);
        if (proxy.isSupported) {
            return (Observable) proxy.result;
        }
        Observable<BaseResponse> responseLiveData = realApi.reportSelectResult(str);
        // Subscribers receive the response on that io thread unless they add observeOn.
        return responseLiveData.subscribeOn(Schedulers.io());
    }
}
