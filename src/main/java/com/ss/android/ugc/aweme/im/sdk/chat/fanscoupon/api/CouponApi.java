/*
 * Declares five coupon endpoints for IM group chats as a Retrofit service interface and supplies
 * one shared implementation of it. Callers go through PROVIDER.getApi(), which reads a Kotlin
 * Lazy; the first read runs ApiFactory.invoke, which builds the service against
 * ImConstants.BASE_URL, and later reads return that same instance. Each endpoint returns an RxJava
 * Observable that emits the parsed response type. Each non-trivial method first asks
 * PatchProxy.proxy and returns the proxy's result whenever that result is marked supported.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.fanscoupon.api;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.aweme.network.RetrofitFactory;
import com.ss.android.ugc.aweme.im.sdk.utils.ImConstants;

import com.ss.android.ugc.aweme.framework.services.ServiceLocator;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.bytedance.retrofit2.http.Field;
import com.bytedance.retrofit2.http.FormUrlEncoded;
import com.bytedance.retrofit2.http.GET;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.Query;

@Metadata
public interface CouponApi {
   /**
    * Points at the single ApiProvider instance, so callers can write CouponApi.PROVIDER.getApi()
    * instead of naming the nested class.
    */
   CouponApi.ApiProvider PROVIDER = CouponApi.ApiProvider.INSTANCE;

   /**
    * Sends group_id and coupon_message as form fields in the POST body, with the message passed as
    * one string.
    */
   @FormUrlEncoded
   @POST("/aweme/v1/im/group/coupon/apply/")
   Observable<CouponStatusResponse> applyCoupon(@Field("group_id") long groupId, @Field("coupon_message") String couponMessage);

   @FormUrlEncoded
   @POST("im/conversation/info/other/")
   Observable<CouponInfoResponse> getCouponInfo(@Field("coupon_info_request") String couponInfoRequest);

   /**
    * All four arguments go into the query string as given. Nothing here sets a default, so callers
    * must supply cursor and limit on every call.
    */
   @GET("im/group/coupon/list/")
   Observable<CouponListResponse> listCoupons(@Query("group_id") long groupId, @Query("read_index") long readIndex, @Query("cursor") long cursor, @Query("limit") long limit);

   @FormUrlEncoded
   @POST("im/group/coupon/status/")
   Observable<MultiCouponStatusResponse> queryCouponStatus(@Field("group_id") long groupId, @Field("coupon_messages") String couponMessages);

   /**
    * The CouponStatusResponse2 that comes back counts as successful only when its send_status is
    * 0.
    */
   @GET("im/group/coupon/send")
   Observable<CouponStatusResponse2> sendCoupon(@Query("group_id") long groupId);

   @Metadata
   public static final class ApiProvider {
      /**
       * Passed to every PatchProxy.proxy call in this class. When the returned result is marked
       * supported, its value is returned in place of the method's own work.
       */
      public static ChangeQuickRedirect changeQuickRedirect;
      public static final CouponApi.ApiProvider INSTANCE = new CouponApi.ApiProvider();
      /**
       * Built in the static initializer around ApiFactory.INSTANCE. Kotlin's default lazy mode is
       * synchronized, so concurrent first calls still create the service only once.
       */
      public static final Lazy api;

      static {
         Lazy lazyApi = LazyKt.lazy((Function0)CouponApi.ApiProvider.ApiFactory.INSTANCE);
         api = lazyApi;
      }

      /**
       * Returns the proxy's value if it is supported. Otherwise it returns the lazily built
       * service, which triggers ApiFactory.invoke only on the very first call.
       */
      public final CouponApi getApi() {
         PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12520);
         CouponApi result;
         if(proxyResult.isSupported) {
            result = (CouponApi)proxyResult.result;
         } else {
            Lazy lazyApi = api;
            result = (CouponApi)lazyApi.getValue();
         }

         return result;
      }

      // Builds the retrofit service on first access.
      public static final class ApiFactory extends Lambda<CouponApi> implements Function0<CouponApi> {
         public static ChangeQuickRedirect changeQuickRedirect;
         public static final CouponApi.ApiProvider.ApiFactory INSTANCE = new CouponApi.ApiProvider.ApiFactory();

         public ApiFactory() {
            super(0);
         }

         /**
          * Gets RetrofitFactory from ServiceLocator, builds a Retrofit instance on BASE_URL and
          * creates the CouponApi proxy. If this throws, the Lazy stays uninitialized, so the next
          * getApi call tries again.
          */
         public final CouponApi invoke() {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12519);
            CouponApi result;
            if(proxyResult.isSupported) {
               result = (CouponApi)proxyResult.result;
            } else {
               result = ServiceLocator.get().getService(RetrofitFactory.class).createBuilder(ImConstants.BASE_URL).build().create(CouponApi.class);
            }

            return result;
         }
      }
   }
}
