/*
 * An OkHttp interceptor that runs each request through PolicyCenter before and after the network
 * call. onRequest can end the call early with a ready response or an exception. Otherwise the
 * chain proceeds with the context's request rather than the original, and onResponse gets the
 * chance to turn the response into an exception.
 */
package com.ss.android.ugc.aweme.net.interceptor;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import com.ss.android.ugc.aweme.net.model.InterceptAction;
import com.ss.android.ugc.aweme.net.model.InterceptContext;

import java.io.IOException;

import kotlin.Metadata;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Metadata
public final class PolicyInterceptor implements Interceptor {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  @Override
  public Response intercept(Interceptor.Chain paramChain) throws IOException {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[] { paramChain }, this, changeQuickRedirect, false, 33186);
    if (localPatchProxyResult.isSupported) {
      return (Response)localPatchProxyResult.result;
    }
    Request localRequest = paramChain.request();
    InterceptContext localContext = PolicyCenter.INSTANCE.onRequest(new InterceptContext<>(localRequest, null, null, null, null, null, 62, null));
    // Both the action and a non-null payload are required, so INTERCEPT with no response falls
    // through to the network.
    if ((localContext.action == InterceptAction.INTERCEPT) && (localContext.response != null)) {
      return (Response)localContext.response;
    }
    if ((localContext.action == InterceptAction.EXCEPTION) && (localContext.exception != null)) {
      throw localContext.exception;
    }
    localContext.response = paramChain.proceed((Request)localContext.request);
    InterceptContext localResult = PolicyCenter.INSTANCE.onResponse(localContext);
    if ((localResult.action == InterceptAction.EXCEPTION) && (localResult.exception != null)) {
      throw localResult.exception;
    }
    // Returns the response held by the context that onResponse returned, not the one proceed
    // produced directly.
    return (Response)localResult.response;
  }
}
