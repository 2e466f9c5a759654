/*
 * Declares four red packet HTTP endpoints as a Retrofit interface and wraps them in ApiClient,
 * which callers use instead of the endpoints. Each ApiClient method validates its arguments and
 * reports bad input straight to the error callback without making a request. Otherwise it takes
 * the lazily built service and turns the call's Observable into a Single. It then runs the call on
 * the IO scheduler and delivers the result or error on the Android main thread.
 */
package com.ss.android.ugc.aweme.im.sdk.redpacket.api;

import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketDetailResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketInfoResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketOpenResponse;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketSendRequest;
import com.ss.android.ugc.aweme.im.sdk.redpacket.info.RedPacketSendResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;

@Metadata
public interface RedPacketApi {
    /**
     * The same object as ApiClient.instance, reachable through the interface.
     */
    ApiClient CLIENT = ApiClient.instance;

    /**
     * Sent as a form-encoded POST; the type field carries the RedPacketType code that
     * ApiClient.send extracts.
     */
    @FormUrlEncoded
    @POST("/aweme/v1/im/redpacket/")
    Observable<RedPacketSendResponse> send(
            @Field("sec_target_uid") String targetSecUid,
            @Field("conversation_short_id") String conversationShortId,
            @Field("redpacket_total_amount") long redPacketTotalAmount,
            @Field("redpacket_count") int redPacketCount,
            @Field("redpacket_type") int redPacketType,
            @Field("redpacket_title") String redPacketTitle,
            @Field("cms_id") String clientMsgId);

    /**
     * An empty order number is rejected by ApiClient.open before this endpoint is called.
     */
    @GET("/aweme/v1/im/redpacket/open/")
    Observable<RedPacketOpenResponse> open(@Query("order_no") String orderNumber);

    @GET("/aweme/v1/im/redpacket/info/")
    Observable<RedPacketInfoResponse> queryInfo(
            @Query("order_no") String orderNumber);

    /**
     * Pages the detail list: max_time is the cursor and count is the page size, which
     * ApiClient.queryDetail always sets to 20.
     */
    @GET("/aweme/v1/im/redpacket/detail/")
    Observable<RedPacketDetailResponse> queryDetail(@Query("order_no") String orderNumber,
                @Query("max_time") long cursor,
                @Query("count") int count);

    /** Runs the red packet requests off the main thread and reports results on the main thread. */
    @Metadata
    final class ApiClient {
        public static final ApiClient instance = new ApiClient();
        /**
         * Kotlin's lazy runs ApiFactory once, on first access, and keeps that service for the life
         * of the process.
         */
        public static final Lazy<RedPacketApi> api = LazyKt.lazy(ApiFactory.INSTANCE);

        private final RedPacketApi getApi() {
            return api.getValue();
        }

        public final void queryDetail(String orderNumber, long cursor,
                                      Function1<? super RedPacketDetailResponse, Unit> callback, Function1<? super Throwable, Unit> errorCallback) {
            // Rejects an empty order number or a negative cursor, while zero passes: orderNumber
            // "" with cursor 5 gives an IllegalArgumentException naming both values. This error
            // reaches the callback synchronously on the caller's thread, not the main thread.
            if (orderNumber.length() == 0 || cursor < 0) {
                StringBuilder append = new StringBuilder().append("RedPacketApi request params invalid: orderNumber=")
                        .append(orderNumber).append(", cursor=").append(cursor);
                errorCallback.invoke(new IllegalArgumentException(append.toString()));
                return;
            }
            // fromObservable takes the Observable's one item; if it completes without emitting,
            // the Single fails with NoSuchElementException, which reaches errorCallback.
            Single<RedPacketDetailResponse> single = Single.fromObservable(ApiClient.instance.getApi().queryDetail(orderNumber, cursor, 20));
            // subscribeOn moves the network call onto the IO pool, so the request never runs on
            // the calling thread.
            Single<RedPacketDetailResponse> subscribeOn = single.subscribeOn(Schedulers.io());
            // observeOn then switches to the main thread, so both callbacks run there.
            Single<RedPacketDetailResponse> observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
            // Nothing is requested until this subscribe call.
            observeOn.subscribe(new CallbackConsumer(callback), new CallbackConsumer(errorCallback));
        }

        public final void open(String orderNumber, Function1<? super RedPacketOpenResponse, Unit> callback,
                               Function1<? super Throwable, Unit> errorCallback) {
            // Only emptiness is checked; any non-empty order number is sent unchanged, and the
            // failure is reported synchronously on the calling thread.
            if (orderNumber.length() == 0) {
                errorCallback.invoke(new IllegalArgumentException("RedPacketApi order number cannot be empty"));
                return;
            }
            Single<RedPacketOpenResponse> single = Single.fromObservable(ApiClient.instance.getApi().open(orderNumber));
            Single<RedPacketOpenResponse> subscribeOn = single.subscribeOn(Schedulers.io());
            Single<RedPacketOpenResponse> observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
            observeOn.subscribe(new CallbackConsumer(callback), new CallbackConsumer(errorCallback));
        }

        public final void queryInfo(String orderNumber, Function1<? super RedPacketInfoResponse, Unit> callback,
                                    Function1<? super Throwable, Unit> errorCallback) {
            // Same validation and threading as open; only the endpoint and response type differ.
            if (orderNumber.length() == 0) {
                errorCallback.invoke(new IllegalArgumentException("RedPacketApi order number cannot be empty"));
                return;
            }
            Single<RedPacketInfoResponse> single = Single.fromObservable(ApiClient.instance.getApi().queryInfo(orderNumber));
            Single<RedPacketInfoResponse> subscribeOn = single.subscribeOn(Schedulers.io());
            Single<RedPacketInfoResponse> observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
            observeOn.subscribe(new CallbackConsumer(callback), new CallbackConsumer(errorCallback));
        }

        public final void send(RedPacketSendRequest request, Function1<? super RedPacketSendResponse, Unit> callback,
                               Function1<? super Throwable, Unit> errorCallback) {
            // RedPacketSendRequest.isValid decides validity; the rejected request is described in
            // the message through its toString.
            if (!request.isValid()) {
                StringBuilder append = new StringBuilder().append("RedPacketApi request params invalid, request=")
                        .append(request);
                errorCallback.invoke(new IllegalArgumentException(append.toString()));
                return;
            }
            // The enum type is sent as its int code, for example SINGLE_FIXED becomes 99; the
            // other fields pass through unchanged in the endpoint's parameter order.
            Single<RedPacketSendResponse> single = Single.fromObservable(ApiClient.instance.getApi().send(request.targetSecUid,
                    request.conversationShortId, request.redPacketTotalAmount, request.redPacketCount,
                    request.redPacketType.getValue(), request.redPacketTitle, request.clientMsgId));
            Single<RedPacketSendResponse> subscribeOn = single.subscribeOn(Schedulers.io());
            Single<RedPacketSendResponse> observeOn = subscribeOn.observeOn(AndroidSchedulers.mainThread());
            observeOn.subscribe(new CallbackConsumer(callback), new CallbackConsumer(errorCallback));
        }
    }
}
