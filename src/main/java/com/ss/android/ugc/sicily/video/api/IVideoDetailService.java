/*
 * Declares a video detail service that builds interceptors for SicilyStruct items and reports
 * positions as an Observable looked up by a string key. The static get goes through the
 * companion's createDetailService. That method asks VideoDetailServiceImpl for an instance unless
 * a patch result supplies one, and it does so on every call, because nothing is cached here.
 */
package com.ss.android.ugc.sicily.video.api;

import io.reactivex.Observable;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.b.Interceptor;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.VideoDetailServiceImpl;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;

@Metadata
public interface IVideoDetailService {
   /**
    * This singleton companion is created in its own static block, and get delegates to it.
    */
   VideoDetailServiceCompanion Companion = VideoDetailServiceCompanion.instance;

   static IVideoDetailService get() {
      return Companion.createDetailService();
   }

   <R> Interceptor<SicilyStruct, R> getLogPbInterceptor(String source, Function1<? super R, LogPbStruct> logPbProvider);

   /**
    * Emits Integer values for the given key; what the key refers to is up to the implementation.
    */
   Observable<Integer> returnPos(String key);

   @Metadata
   public static final class VideoDetailServiceCompanion {
      public static ChangeQuickRedirect changeQuickRedirect;
      public static final VideoDetailServiceCompanion instance;

      static {
         VideoDetailServiceCompanion companion = new VideoDetailServiceCompanion();
         instance = companion;
      }

      public final IVideoDetailService createDetailService() {
         PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68245);
         IVideoDetailService service;
         if(result.isSupported) {
            service = (IVideoDetailService)result.result;
         } else {
            // Because the factory is called again on each request, whether instances are shared
            // depends on VideoDetailServiceImpl.
            service = VideoDetailServiceImpl.createIVideoDetailServicebyMonsterPlugin(false);
         }

         return service;
      }
   }
}
