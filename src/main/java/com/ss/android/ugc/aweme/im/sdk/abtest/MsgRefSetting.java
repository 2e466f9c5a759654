/*
 * Provides a static boolean that a Kotlin lazy holder computes once, equal to whatever
 * MsgRefOpenFlag.isEnabled returns the first time. isEnabled checks PatchProxy first; otherwise
 * Factory.fetchEnabled runs. That method also queries the settings manager for an integer keyed by
 * this class, but only string building uses that integer.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MsgRefSetting {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final MsgRefSetting INSTANCE = new MsgRefSetting();
  
  public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)MsgRefSetting.Factory.INSTANCE);
  
  public static final boolean isEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10511);
    // Once cached, this value stays fixed even if MsgRefOpenFlag later answers differently, for
    // example through its own substitute.
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((Boolean)lazyValue$delegate.getValue()).booleanValue();
  }
  
  @Metadata
  public static final class Factory extends Lambda<Boolean> implements Function0<Boolean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static final Factory INSTANCE = new Factory();
    
    public Factory() {
      super(0);
    }
    
    @Override
    public Boolean invoke() {
      return fetchEnabled();
    }
    
    public final boolean fetchEnabled() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10510);
      if (!patchProxyResult.isSupported) {
        // Debug strings are built but never logged; the result always follows MsgRefOpenFlag
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("ImMsgRefSetting.IS_OPEN  ");
        // Calling MsgRefOpenFlag's static isEnabled may itself trigger that class's lazy factory
        // on first use.
        stringBuilder.append(MsgRefOpenFlag.isEnabled());
        stringBuilder.toString();
        stringBuilder = new StringBuilder();
        stringBuilder.append("ABManager.getInstance().getIntValue(ImMsgRefExperiment::class.java) == OPEN  ");
        // The settings manager lookup still runs here, so each first evaluation pays for it even
        // though the comparison result is dropped.
        stringBuilder.append(((AbSettingsManager.getInstance().getIntValue(MsgRefSetting.class) == 1)));
        stringBuilder.toString();
        // MsgRefOpenFlag caches its value, so this second call normally returns the same answer as
        // the one logged above.
        return MsgRefOpenFlag.isEnabled();
      } 
      return ((Boolean)patchProxyResult.result).booleanValue();
    }
  }
}
