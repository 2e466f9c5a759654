package com.ss.android.ugc.sicily.network.impl.mock;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.retrofit2.client.Header;
import com.bytedance.retrofit2.t;
import com.facebook.net.RetryInterceptManager;
import com.ss.android.ugc.sicily.account.api.AccountProxy2;
import com.ss.android.ugc.sicily.common.model.ApiException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Metadata;

/**
 * Interceptor that tags outgoing requests with the mock environment chosen in MockNetwork and with
 * the account's headers (the session token once signed in).
 */
@Metadata
public final class NetworkEnvSwitchInterceptor implements com.bytedance.retrofit2.intercept.Interceptor {
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public t<?> intercept(com.bytedance.retrofit2.intercept.Interceptor.a_3 chain) throws RetryInterceptManager.RetryWrapException, ApiException, IOException, InterruptedException {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{chain}, this, changeQuickRedirect, false, 54267);
    if (proxy.isSupported) {
      return (t) proxy.result;
    }
    List<Header> headers = chain.a().getHeaders();
    // The headers are copied so the original request's list is not changed. Existing headers stay
    // and the new ones go after them.
    List<Header> headers2 = new ArrayList<>();
    headers2.addAll(headers);
    // Add the environment headers when a mock environment is switched on
    if (MockNetwork.INSTANCE.isPpeEnabled()) {
      headers2.add(new Header("X-Use-Ppe", "1"));
      Header envHeader = new Header("X-Tt-Env", MockNetwork.INSTANCE.getUrl());
      headers2.add(envHeader);
    } else if (MockNetwork.INSTANCE.isBoeEnabled()) {
      headers2.add(new Header("X-Tt-Env", MockNetwork.INSTANCE.getUrl()));
    }
    // The signed-in session's headers (x-tt-token) from the account
    Map<String, String> accountHeaders = AccountProxy2.shared.getHeaders();
    if (accountHeaders != null) {
      for (Map.Entry<String, String> entry : accountHeaders.entrySet()) {
        headers2.add(new Header(entry.getKey(), entry.getValue()));
      }
    }
    return chain.a(chain.a().newBuilder().a(headers2).a());
  }
}
