/*
 * Computes the search switch that backs SearchConfig's lazy value: invoke delegates to
 * computeEnabled, which reads the integer setting keyed by SearchConfig.class from
 * AbSettingsManager.
 */
package com.ss.android.ugc.aweme.im.search.filter;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy initializer that reads whether the search experiment is switched on.
 */
public final class EnabledInitializer extends Lambda implements Function0 {

  public static ChangeQuickRedirect changeQuickRedirect;

  public static final EnabledInitializer INSTANCE = new EnabledInitializer();

  public EnabledInitializer() {
    // Arity 0 matches Function0, whose invoke takes no arguments.
    super(0);
  }

  public final boolean computeEnabled() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[] {}, this, changeQuickRedirect, false, 30830);
    if (proxyResult.isSupported) {
      return (Boolean) proxyResult.result;
    }
    // Only the value 1 turns search on; 0, 2 or any other value yields false.
    if (AbSettingsManager.getInstance().getIntValue(SearchConfig.class) == 1) {
      return true;
    }
    return false;
  }

  @Override
  public Object invoke() {
    return computeEnabled();
  }
}
