/*
 * Supplies PeriodTimesAbTest's config from AbSettingsManager's optional-value lookup keyed by
 * PeriodTimesAbTest.class, passing the result through a cast. Unlike ImThemeAbTestInitializer, it
 * neither catches errors nor substitutes a default, so a null result reaches PeriodTimesAbTest
 * unchanged.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PeriodTimesAbTestInitializer
  extends Lambda<PeriodTimesConfig>
  implements Function0<PeriodTimesConfig>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final PeriodTimesAbTestInitializer INSTANCE = new PeriodTimesAbTestInitializer();
  
  public PeriodTimesAbTestInitializer()
  {
    super(0);
  }
  
  @Override
  public final PeriodTimesConfig invoke()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10517);
    if (localPatchProxyResult.isSupported) {
      return (PeriodTimesConfig)localPatchProxyResult.result;
    }
    // Casting null succeeds in Java, which is how the absent case arrives as null.
    return (PeriodTimesConfig)AbSettingsManager.getInstance().getOptionalValue(PeriodTimesAbTest.class);
  }
}
