/*
 * Produces the ImOverDrawConfig behind ImThemeAbTest by fetching an object setting keyed by
 * ImThemeAbTest.class and casting it. A null result is turned into a thrown TypeCastException, so
 * it takes the same catch path as a failed read or a wrongly typed object. Each of these yields
 * ImThemeAbTest's default config.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;

import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImThemeAbTestInitializer
  extends Lambda<ImThemeAbTest.ImOverDrawConfig>
  implements Function0<ImThemeAbTest.ImOverDrawConfig>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ImThemeAbTestInitializer INSTANCE = new ImThemeAbTestInitializer();
  
  public ImThemeAbTestInitializer()
  {
    super(0);
  }
  
  @Override
  public final ImThemeAbTest.ImOverDrawConfig invoke()
  {
    PatchProxyResult localPatchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10538);
    if (localPatchProxyResult.isSupported) {
      return (ImThemeAbTest.ImOverDrawConfig)localPatchProxyResult.result;
    }
    ImThemeAbTest.ImOverDrawConfig localConfig;
    try
    {
      Object localObject = AbSettingsManager.getInstance().getObjectValue(ImThemeAbTest.class);
      // Throwing here sends null to the default below, so callers of getConfig do not receive null
      // from the settings path.
      if (localObject == null) {
        throw new TypeCastException("null cannot be cast to non-null type");
      }
      // A value of another type fails this cast with a ClassCastException, which is also caught
      // below.
      localConfig = (ImThemeAbTest.ImOverDrawConfig)localObject;
    }
    catch (Throwable localThrowable)
    {
      // A missing or unreadable setting falls back to the default config
      localConfig = ImThemeAbTest.getDefault(ImThemeAbTest.INSTANCE);
    }
    return localConfig;
  }
}
