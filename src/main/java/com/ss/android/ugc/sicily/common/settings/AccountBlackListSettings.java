/*
 * Supplies the feed-title account blacklist from SettingsManager under the key
 * feed_title_account_black_list, falling back to the bundled feedTitleBlackList array as the
 * default. Callers reach getBlackList through the single INSTANCE.
 */
package com.ss.android.ugc.sicily.common.settings;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.SettingsManager;

import kotlin.Metadata;

@Metadata
public final class AccountBlackListSettings {
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final AccountBlackListSettings INSTANCE = new AccountBlackListSettings();
  @com.bytedance.ies.abmock.a.a_2(a = true)
  public static final String[] feedTitleBlackList = new String[]{"", "", "", "", "", "", ""};

  public final String[] getBlackList() {
    PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 48208);
    if (proxy.isSupported) {
      return (String[]) proxy.result;
    }
    return (String[]) SettingsManager.getInstance().getValueOrDefault("feed_title_account_black_list", String[].class, feedTitleBlackList);
  }
}
