/*
 * Holds the host's IDouyinImProxy in a volatile static field. On class initialisation it registers
 * an adapter with ImSaasCompatibleProxy, and that adapter answers module queries from the local
 * user cache, user utilities, the host proxy and a resource URL API. Initialisation means only
 * that the proxy is set: hasInit is true exactly when setProxy last stored a non-null value. The
 * adapter's getValidResourceUrlWithExpired requests a fresh audio or image URL asynchronously and
 * reports the outcome through a ResultCallback2. Each adapter method first offers the call to
 * PatchProxy and uses the redirected result when it is supported.
 */
package com.ss.android.ugc.aweme.im.saas;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.RequestBuilder;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.j;
import com.bytedance.retrofit2.t;
import com.bytedance.retrofit2.intercept.Interceptor;
import com.ss.android.ugc.aweme.im.sdk.abtest.ImLongSettings;
import com.ss.android.ugc.aweme.im.sdk.chat.net.download.ResourceUrlApi;
import com.ss.android.ugc.aweme.im.sdk.core.IMUserCache;
import com.ss.android.ugc.aweme.im.sdk.providedservices.IMService;
import com.ss.android.ugc.aweme.im.sdk.utils.ImHeaderInterceptor;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;
import com.ss.android.ugc.aweme.im.service.callback.ResultCallback2;
import com.ss.android.ugc.aweme.im.service.log.ImLog;
import com.ss.android.ugc.aweme.im.service.resource.UrlResult;
import com.ss.android.ugc.aweme.im.service.resource.ResourceUrlResponse;
import com.ss.android.ugc.aweme.profile.model.User;

import com.ss.android.ugc.aweme.im.service.model.IMUser;

import java.util.List;

import kotlin.Metadata;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

@Metadata
public final class ImSaas {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  /**
   * Volatile so a proxy set on one thread is seen by readers such as hasInit and the adapter on
   * other threads; null means not initialised.
   */
  public static volatile IDouyinImProxy proxy;
  
  public static final ImSaas INSTANCE = new ImSaas();
  
  static {
    // Runs once, when the ImSaas class is initialised, and replaces whatever adapter
    // ImSaasCompatibleProxy held before.
    ImSaasCompatibleProxy.INSTANCE.setProxy(new IImSaasCompatibleProxy() {
          public static ChangeQuickRedirect changeQuickRedirect;
          
          public int getFollowStatus(String userId) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { userId }, this, changeQuickRedirect, false, 9642);
            if (patchProxyResult.isSupported)
              return ((Integer)patchProxyResult.result).intValue(); 
            IMUser user = IMUserCache.getLocalUser(userId, null);
            // Follower status comes only from the locally cached user, and a user missing from the
            // cache yields -1.
            return (user != null) ? user.getFollowerStatus() : -1;
          }
          
          public List<Interceptor> getImInterceptors() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9647);
            // Without a redirect, every call returns a new mutable list holding a fresh
            // ImHeaderInterceptor.
            return patchProxyResult.isSupported ? (List<Interceptor>)patchProxyResult.result : CollectionsKt.arrayListOf(new Interceptor[] { (Interceptor)new ImHeaderInterceptor() });
          }
          
          public CharSequence getCurUid() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9646);
            return patchProxyResult.isSupported ? (CharSequence)patchProxyResult.result : (CharSequence)ImUserUtils.getCurrentUid();
          }
          
          public User getCurUser() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9644);
            return patchProxyResult.isSupported ? (User)patchProxyResult.result : ImUserUtils.getCurrentUser();
          }
          
          public String getToken() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9640);
            // The token comes from ImSaasHelper, so it carries the Bearer prefix or falls back to
            // the default token.
            return patchProxyResult.isSupported ? (String)patchProxyResult.result : ImSaasHelper.getAccessTokenString();
          }
          
          public IMUser getUser(String userId) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[] { userId }, this, changeQuickRedirect, false, 9641);
            return patchProxyResult.isSupported ? (IMUser)patchProxyResult.result : IMUserCache.getLocalUser(userId, null);
          }
          
          public boolean hasInit() {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 9643);
            // Delegates to ImSaas.hasInit, which checks only whether the host proxy is currently
            // set.
            return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ImSaas.INSTANCE.hasInit();
          }
          
          public void onEvent(String event, JSONObject params) {
            if (!PatchProxy.proxy(new Object[] { event, params }, this, changeQuickRedirect, false, 9639).isSupported) {
              // Events are dropped when no host proxy is set.
              IDouyinImProxy iDouyinImProxy = ImSaas.INSTANCE.getProxy();
              if (iDouyinImProxy != null)
                iDouyinImProxy.onEvent(event, params); 
            } 
          }
          
          public void updateIMUserFollowStatus(User user) {
            if (!PatchProxy.proxy(new Object[] { user }, this, changeQuickRedirect, false, 9645).isSupported)
              IMService.inst().updateIMUserFollowStatus(IMUser.fromUser(user)); 
          }
          
          // Picks the endpoint by resourceType: "audio" uses getNewFileUrl and "image" uses
          // getNewImageUrl. Any other value is logged and returns without touching resultCallback,
          // so that caller never hears back. The requested validity, in seconds, is read from a
          // long setting.
          public void getValidResourceUrlWithExpired(String resourceType, final String oldUrl, final ResultCallback2 resultCallback) {
            if (!PatchProxy.proxy(new Object[] { resourceType, oldUrl, resultCallback }, this, changeQuickRedirect, false, 9638).isSupported) {
              Call<ResourceUrlResponse> newFileUrl;
              long validTimeSecond = ImLongSettings.instance.getLongSetting();
              if (Intrinsics.areEqual("audio", resourceType)) {
                ResourceUrlApi resourceUrlApi = ResourceUrlApi.Companion.create();
                // A null oldUrl throws here, before any request is built.
                if (oldUrl == null)
                  Intrinsics.throwNpe(); 
                newFileUrl = resourceUrlApi.getNewFileUrl(oldUrl, validTimeSecond);
              } else {
                if (!Intrinsics.areEqual("image", resourceType)) {
                  ImLog.logError("ImSaas", "Wrong resourceType: " + resourceType);
                  return;
                } 
                ResourceUrlApi resourceUrlApi = ResourceUrlApi.Companion.create();
                if (oldUrl == null)
                  Intrinsics.throwNpe(); 
                newFileUrl = resourceUrlApi.getNewImageUrl(oldUrl, validTimeSecond);
              } 
              ImLog.logInfo("ImSaas", "getValidResourceUrlWithExpired(), oldUrl = " + oldUrl + ", validTimeSecond = " + validTimeSecond);
              // Outcomes reach resultCallback only through onAsyncResponse and onFailure;
              // onAsyncPreRequest and onResponse do nothing beyond the redirect check.
              newFileUrl.enqueue(new j<ResourceUrlResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;
                    
                    public void onAsyncPreRequest(RequestBuilder builder) {
                      if (!PatchProxy.proxy(new Object[] { builder }, this, changeQuickRedirect, false, 9637).isSupported);
                    }
                    
                    public void onAsyncResponse(Call<ResourceUrlResponse> call, t<ResourceUrlResponse> response) {
                      if (!PatchProxy.proxy(new Object[] { call, response }, this, changeQuickRedirect, false, 9635).isSupported) {
                        // Success needs both a body and its data, and if either is null the caller
                        // gets onFailure with an IllegalStateException. With a null
                        // resultCallback, both outcomes are dropped.
                        if (response.b != null && response.b.data != null) {
                          UrlResult newUrl = response.b.data;
                          ImLog.logInfo("ImSaas", "old = " + oldUrl + ", new = " + newUrl);
                          ResultCallback2 resultCallback2 = resultCallback;
                          if (resultCallback2 != null) {
                            if (newUrl == null)
                              Intrinsics.throwNpe(); 
                            resultCallback2.onResult(newUrl);
                          } 
                          return;
                        } 
                        ResultCallback2 resultCallback2 = resultCallback;
                        if (resultCallback2 != null)
                          resultCallback2.onFailure((Throwable)new IllegalStateException("response body is null"));
                      } 
                    }
                    
                    public void onFailure(Call<ResourceUrlResponse> call, Throwable throwable) {
                      // Transport errors are passed to the callback unchanged.
                      if (!PatchProxy.proxy(new Object[] { call, throwable }, this, changeQuickRedirect, false, 9636).isSupported) {
                        ResultCallback2 resultCallback2 = resultCallback;
                        if (resultCallback2 != null)
                          resultCallback2.onFailure(throwable);
                      } 
                    }
                    
                    public void onResponse(Call<ResourceUrlResponse> call, t<ResourceUrlResponse> response) {
                      if (!PatchProxy.proxy(new Object[] { call, response }, this, changeQuickRedirect, false, 9634).isSupported);
                    }
                  });
            } 
          }
        });
  }
  
  /**
   * Unlike setProxy, this is not routed through PatchProxy and always returns the field directly.
   */
  public final IDouyinImProxy getProxy() {
    return this.proxy;
  }
  
  public final boolean hasInit() {
    boolean bool;
    // Example: after setProxy(null) this returns false, and a later non-null setProxy turns it
    // back to true.
    if (this.proxy != null) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  /**
   * A supported redirect skips the write, so the previously stored proxy stays in place.
   */
  public final void setProxy(IDouyinImProxy paramIDouyinImProxy) {
    if (!PatchProxy.proxy(new Object[] { paramIDouyinImProxy }, this, changeQuickRedirect, false, 9648).isSupported)
      this.proxy = paramIDouyinImProxy; 
  }
}
