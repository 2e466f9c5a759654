/*
 * Reads privacy settings stored locally in the Keva repo user_privacy_setting_repo, choosing the
 * typed getter from the runtime class of the default value, and holds a lazily built basic client
 * service. Both paths first defer to the patch proxy.
 */
package com.ss.android.ugc.sicily.account.impl.faceverify;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.keva.Keva;
import com.ss.android.ugc.sicily.gateway.sicily.SicilyBffBasicClient;
import com.ss.android.ugc.sicily.network.api.INetwork;
import com.ss.android.ugc.sicily.network.api.NetworkDelegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PrivacySettings {

  public static ChangeQuickRedirect changeQuickRedirect;
  public static final PrivacySettings INSTANCE;
  public static final Lazy basicClient$delegate;

  static {
    PrivacySettings newInstance = new PrivacySettings();
    INSTANCE = newInstance;
    // NONE mode does no locking, so the client is built on first access and concurrent first
    // accesses could each build one.
    basicClient$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, BasicClientProvider.INSTANCE);
  }

  /**
   * Supports Integer, Long, String and Boolean defaults and returns the stored value, or the
   * default when the key is absent. For example, getPrivacySetting("k", 0) takes the Integer
   * branch. Any other default type, a null default, or an exception returns null.
   */
  public final <T> T getPrivacySetting(String key, T defaultValue) {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{key, defaultValue}, this, changeQuickRedirect, false, 45835);
    if (proxy.isSupported) {
      return (T) proxy.result;
    }

    // Stays null for unsupported defaults and after a caught exception.
    T t = null;
    try {
      if (defaultValue instanceof Integer) {
        return (T) (Integer.valueOf(Keva.getRepo("user_privacy_setting_repo").getInt(key, ((Number) defaultValue).intValue())));
      }
      if (defaultValue instanceof Long) {
        return (T) (Long.valueOf(Keva.getRepo("user_privacy_setting_repo").getLong(key, ((Number) defaultValue).longValue())));
      }
      if (defaultValue instanceof String) {
        return (T) (Keva.getRepo("user_privacy_setting_repo").getString(key, (String) defaultValue));
      }
      if (defaultValue instanceof Boolean) {
        return (T) (Boolean.valueOf(Keva.getRepo("user_privacy_setting_repo").getBoolean(key, ((Boolean) defaultValue).booleanValue())));
      }
      return t;
    } catch (Exception e) {
      e.printStackTrace();
    }
    return t;
  }

  public static final class BasicClientProvider extends Lambda<SicilyBffBasicClient> implements Function0<SicilyBffBasicClient> {

    public static final BasicClientProvider INSTANCE;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
      BasicClientProvider newInstance = new BasicClientProvider();
      INSTANCE = newInstance;
    }

    public BasicClientProvider() {
      super(0);
    }

    @Override
    public final SicilyBffBasicClient invoke() {
      PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 45828);
      if (proxy.isSupported) {
        return (SicilyBffBasicClient) proxy.result;
      }
      // Builds the client through the network interface's default-argument helper, passing null
      // for the optional argument.
      return (SicilyBffBasicClient) INetwork.NetworkDefaults.createService2(NetworkDelegate.INSTANCE, SicilyBffBasicClient.class, null, 2, null);
    }
  }

}
