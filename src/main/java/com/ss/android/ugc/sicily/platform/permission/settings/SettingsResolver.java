/*
 * Chooses one SettingsProvider for the running device and forwards each SettingsProvider call to
 * it. A static map links upper-case manufacturer keys to shared provider instances. On first use,
 * getProvider reads Build.MANUFACTURER and caches either the match or a DefaultSettings fallback
 * in the provider field, then reuses it. Callers reach the single resolver through getInstance.
 */
package com.ss.android.ugc.sicily.platform.permission.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SettingsResolver implements SettingsProvider {
  public static ChangeQuickRedirect changeQuickRedirect;
  // Providers keyed by upper-case device manufacturer
  public static final Map<String, SettingsProvider> providers = new HashMap<>();

  static {
    providers.put("VIVO", new VivoSettings());
    providers.put("MEIZU", new MeizuSettings());
    providers.put("HUAWEI", new HuaweiSettings());
    providers.put("XIAOMI", new XiaomiSettings());
    providers.put("OPPO", new OppoSettings());
  }

  /**
   * Null until getProvider first runs; getProvider never re-resolves it once set.
   */
  public SettingsProvider provider;

  public static SettingsProvider getInstance() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 54534);
    if (result.isSupported) {
      return (SettingsProvider) result.result;
    }
    // The holder class is initialized, and the resolver built, only on the first call that reaches
    // this line.
    return SingletonHolder.instance;
  }

  @Override
  public boolean isAvailable() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54535);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return getProvider().isAvailable();
  }

  // Lazily picks the manufacturer-specific provider, falling back to the default one
  private SettingsProvider getProvider() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54536);
    if (result.isSupported) {
      return (SettingsProvider) result.result;
    }
    // An empty or null manufacturer skips the lookup and keeps the DefaultSettings assigned just
    // above.
    if (provider == null) {
      provider = new DefaultSettings();
      String model = Build.MANUFACTURER;
      if (!TextUtils.isEmpty(model)) {
        // Locale.ENGLISH keeps the case mapping independent of the device language; for example, a
        // manufacturer "abc" becomes "ABC", finds no key, and keeps the default.
        String brandKey = model.toUpperCase(Locale.ENGLISH);
        if (providers.containsKey(brandKey)) {
          provider = providers.get(brandKey);
        }
      }
    }
    return provider;
  }

  @Override
  public boolean shouldShowGuide() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 54532);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return getProvider().shouldShowGuide();
  }

  @Override
  public Intent getSettingsIntent(Context context) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 54533);
    if (result.isSupported) {
      return (Intent) result.result;
    }
    return getProvider().getSettingsIntent(context);
  }

  public static final class SingletonHolder {
    public static final SettingsProvider instance = new SettingsResolver();
  }
}
