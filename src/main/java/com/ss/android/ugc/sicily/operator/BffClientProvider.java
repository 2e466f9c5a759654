/*
 * Supplies the SicilyBffBasicClient that DislikeOperator builds lazily: each invoke creates the
 * client through INetwork.NetworkDefaults.createService2 over the network service returned by
 * NetworkImpl's factory.
 */
package com.ss.android.ugc.sicily.operator;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.impl.NetworkImpl;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class BffClientProvider extends Lambda<SicilyBffBasicClient> implements Function0<SicilyBffBasicClient> {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared instance; because the lazy property caches the result, invoke runs once per
   * DislikeOperator.
   */
  public static final BffClientProvider INSTANCE = new BffClientProvider();

  @Override
  public final SicilyBffBasicClient invoke() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54289);
    return proxy.isSupported ? (SicilyBffBasicClient) proxy.result : (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkImpl.createINetworkbyMonsterPlugin(false), SicilyBffBasicClient.class, null, 2, null);
  }

  public BffClientProvider() {
    // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
    super(0);
  }
}
