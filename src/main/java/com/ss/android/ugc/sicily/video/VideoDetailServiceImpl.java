/*
 * Implements the video detail service around one static PublishSubject of (item id, position)
 * pairs. Producers push pairs into returnPos, which is reachable through Companion.getReturnPos.
 * returnPos(id) gives each caller a stream filtered to its id and mapped to the position. Because
 * it is a PublishSubject, subscribers see only pairs pushed after they subscribe.
 * getLogPbInterceptor wraps a LogPbCachingFilter for the given id and getter. The factory method
 * resolves a registered implementation or a lazily created shared one.
 */
package com.ss.android.ugc.sicily.video;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.fluent.b.Interceptor;
import com.ss.android.ugc.ServiceLookup;
import com.ss.android.ugc.sicily.gateway.sicily.LogPbStruct;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyStruct;
import com.ss.android.ugc.sicily.video.feed.LogPbCachingFilter;
import com.ss.android.ugc.sicily.video.api.IVideoDetailService;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class VideoDetailServiceImpl implements IVideoDetailService {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final Companion Companion = new Companion(null);

  // Emits (item id, position) pairs; observers filter by their own item id.
  public static final PublishSubject<Pair<String, Integer>> returnPos = PublishSubject.create();

  // Prefers a registered implementation, otherwise lazily creates the shared instance.
  public static IVideoDetailService createIVideoDetailServicebyMonsterPlugin(boolean z) {
    IVideoDetailService iVideoDetailService = (IVideoDetailService)ServiceLookup.getService(IVideoDetailService.class, z);
    if (iVideoDetailService != null) return iVideoDetailService;
    // The null check is repeated under the lock so that a thread that waited does not build a
    // second instance.
    if (ServiceLookup.videoDetailServiceInstance == null) {
      synchronized (IVideoDetailService.class) {
        if (ServiceLookup.videoDetailServiceInstance == null) {
          ServiceLookup.videoDetailServiceInstance = new VideoDetailServiceImpl();
        }
      }
    }
    return (VideoDetailServiceImpl)ServiceLookup.videoDetailServiceInstance;
  }

  @Override
  public Observable<Integer> returnPos(String str) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { str }, this, changeQuickRedirect, false, 68220);
    if (result.isSupported) {
      return (Observable) result.result;
    }
    // For example, after ("a", 3) and ("b", 5) are pushed, returnPos("a") emits only 3.
    return returnPos.filter(new ReturnPosPredicate(str)).map(ReturnPosMapper.INSTANCE);
  }

  @Override
  public <R> Interceptor<SicilyStruct, R> getLogPbInterceptor(String str, kotlin.jvm.functions.Function1<? super R, LogPbStruct> logPbGetter) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { str, logPbGetter }, this, changeQuickRedirect, false, 68219);
    if (result.isSupported) {
      return (Interceptor) result.result;
    }
    // A new LogPbCachingFilter is built on each call; this service keeps no reference to it.
    return (Interceptor) new LogPbCachingFilter<R>(str, logPbGetter);
  }

  @Metadata
  public static final class Companion {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Companion() {}

    public final PublishSubject<Pair<String, Integer>> getReturnPos() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 68216);
      if (result.isSupported) {
        return (PublishSubject) result.result;
      }
      return VideoDetailServiceImpl.returnPos;
    }

    /**
     * The marker argument is ignored; the static Companion field is created through this overload
     * with null.
     */
    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }
}
