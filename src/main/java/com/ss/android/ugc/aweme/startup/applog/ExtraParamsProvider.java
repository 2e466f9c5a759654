/*
 * Singleton supplier of extra network request parameters. Each call builds a new map holding a
 * fixed app type, fixed guest and minor flags and the current server time. In the main process,
 * when the effect channel config is enabled, it also adds the channel name. A registered hot patch
 * can replace the whole map.
 */
package com.ss.android.ugc.aweme.startup.applog;

import android.text.TextUtils;

import com.bytedance.bdinstall.InstallEnv;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.ugc.appcontext.AppContextManager;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.common.util.NetworkUtils;
import com.ss.android.common.util.ProcessUtils;
import com.ss.android.ugc.aweme.config.EffectChannelConfig;
import com.ss.android.ugc.aweme.im.saas.TodoChecker;

import java.util.HashMap;

import kotlin.Metadata;

@Metadata
public final class ExtraParamsProvider implements NetUtil.IExtraParams {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Shared instance, the one that AppLogInitTask registers with NetUtil.
   */
  public static final ExtraParamsProvider INSTANCE = new ExtraParamsProvider();

  @Override
  public final HashMap<String, String> getExtrparams(InstallEnv installEnv) {
    PatchProxyResult patchProxyResult =
        PatchProxy.proxy(new Object[] {installEnv}, this, changeQuickRedirect, false, 32124);
    if (patchProxyResult.isSupported) {
      return (HashMap<String, String>) patchProxyResult.result;
    }
    // A new map is built on every call, so a caller that changes it does not affect later
    // requests.
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("app_type", "normal");
    params.put("is_guest_mode", "0");
    params.put("minor_status", "0");
    TodoChecker.todo(TodoChecker.TEEN_MODE_CHECK);
    // Server time as a string, read again on every call.
    params.put("ts", String.valueOf(NetworkUtils.getServerTime()));
    // In the main process, minor_status is written again with the same value, so the map's
    // contents do not change.
    if (ProcessUtils.isMainProcess(AppContextManager.INSTANCE.getApplicationContext())) {
      TodoChecker.todo(TodoChecker.TEEN_MODE_CHECK);
      params.put("minor_status", "0");
    }
    // Both conditions must hold, and when either fails effect_channel is left out of the map
    // entirely.
    if (EffectChannelConfig.isEnabled()
        && ProcessUtils.isMainProcess(AppContextManager.INSTANCE.getApplicationContext())) {
      String tweakedChannel = AppContextManager.INSTANCE.getTweakedChannel();
      // Local test builds report the default effect channel.
      params.put("effect_channel", TextUtils.equals("local_test", tweakedChannel) ? "default" : tweakedChannel);
    }
    return params;
  }
}
