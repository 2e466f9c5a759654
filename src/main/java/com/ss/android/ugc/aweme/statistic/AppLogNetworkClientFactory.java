/*
 * Supplies AppLog's settings provider. Each getSharedConfig call returns a new
 * AppLogNetworkClient, so each returned client builds its own GET and POST services on first use.
 */
package com.ss.android.ugc.aweme.statistic;

import com.bytedance.common.utility.NetworkClient;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.applog.AppLogInfo;

import kotlin.Metadata;

@Metadata
public final class AppLogNetworkClientFactory implements AppLogInfo.SettingsProvider {

  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public NetworkClient getSharedConfig() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
        39818);
    if (result.isSupported) {
      return (NetworkClient) result.result;
    }
    return new AppLogNetworkClient();
  }
}
