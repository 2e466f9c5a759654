/*
 * Supplies fixed placeholder app settings: debug is off, the app id is 0, the update version code,
 * channel and region are empty strings, and the app version and device id are null. Only the host
 * list goes through the hotfix proxy before falling back to its default.
 */
package com.ss.android.ugc.aweme.simkit.config.defaults;

import android.content.Context;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.playerkit.simapicommon.IAppConfig;

import java.util.ArrayList;
import java.util.List;

public class NoOpAppConfig implements IAppConfig {
  // Hook set by the hotfix framework to redirect patched methods.
  public static ChangeQuickRedirect changeQuickRedirect;

  @Override
  public List<String> getHostList() {
    // A hotfix patch that handles this call has its result returned as is. Otherwise a fresh empty
    // ArrayList is built on each call, so no list instance is shared between callers.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 38290);
    if (result.isSupported) {
      return (List) result.result;
    }
    return new ArrayList<>();
  }

  @Override
  public boolean isDebug() {
    return false;
  }

  @Override
  public String getAppVersion() {
    return null;
  }

  @Override
  public String getUpdateVersionCode() {
    return "";
  }

  @Override
  public String getDeviceId(Context context) {
    return null;
  }

  @Override
  public int getAppId() {
    return 0;
  }

  @Override
  public String getChannel() {
    return "";
  }

  @Override
  public String getRegion() {
    return "";
  }
}
