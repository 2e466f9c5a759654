/*
 * Reads one integer mode from the settings manager, keyed by this class, and answers three
 * questions about it. Those are whether it equals MODE_ONE, whether it equals MODE_TWO, and
 * whether it differs from MODE_OFF. The mode is fetched once by a Kotlin lazy holder and shared by
 * every check through the private getMode. getMode and each public check consult PatchProxy before
 * using the cached value. The static block creates INSTANCE first and the lazy holder second, so
 * the holder exists by the time any check runs.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import imsaas.com.bytedance.ab.settings.AbSettingsManager;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ModeChecks {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final ModeChecks INSTANCE;
  
  @ExperimentGroup
  public static int MODE_ONE = 1;
  
  @ExperimentGroup
  public static int MODE_TWO = 2;
  
  @ExperimentGroup(isDefault=true)
  public static final int MODE_OFF = 0;
  
  public static final Lazy lazyMode$delegate;
  
  static {
    INSTANCE = new ModeChecks();
    lazyMode$delegate = LazyKt.lazy((Function0)ModeChecks.Factory.INSTANCE);
  }
  
  private final int getMode() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10507);
    // A substitute result from PatchProxy here changes the answer of all three public checks,
    // since each of them calls getMode.
    return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : ((Number)lazyMode$delegate.getValue()).intValue();
  }
  
  public final boolean isModeOne() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10509);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((getMode() == MODE_ONE));
  }
  
  public final boolean isModeTwo() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10508);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((getMode() == MODE_TWO));
  }
  
  public final boolean isNotOff() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10506);
    // Any mode other than 0 counts; for example, mode 5 gives isModeOne false, isModeTwo false and
    // isNotOff true.
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((getMode() != MODE_OFF));
  }
  
  @Metadata
  public static final class Factory extends Lambda<Integer> implements Function0<Integer> {
    public static ChangeQuickRedirect changeQuickRedirect;
    
    public static final Factory INSTANCE = new Factory();
    
    public Factory() {
      super(0);
    }
    
    @Override
    public Integer invoke() {
      return fetchMode();
    }
    
    public final int fetchMode() {
      PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10505);
      // The raw integer is boxed by invoke and cached; the comparisons happen later in the outer
      // checks.
      return patchProxyResult.isSupported ? ((Integer)patchProxyResult.result).intValue() : AbSettingsManager.getInstance().getIntValue(ModeChecks.class);
    }
  }
}
