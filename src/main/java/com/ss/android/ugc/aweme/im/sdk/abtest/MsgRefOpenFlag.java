/*
 * Reports a boolean that, without a PatchProxy substitute, is always true. The lazy holder runs
 * Factory.invoke, which calls the factory's own isEnabled, and that returns the constant true. The
 * static isEnabled checks PatchProxy first with a null receiver, and MsgRefSetting takes its value
 * from this result.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.ies.abmock.annotations.ExperimentGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class MsgRefOpenFlag {
  public static ChangeQuickRedirect changeQuickRedirect;
  
  public static final MsgRefOpenFlag INSTANCE = new MsgRefOpenFlag();
  
  @ExperimentGroup(isDefault=true)
  public static final boolean DEFAULT_ENABLED = true;
  
  public static final Lazy lazyValue$delegate = LazyKt.lazy((Function0)MsgRefOpenFlag.Factory.INSTANCE);
  
  public static final boolean isEnabled() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 10512);
    return patchProxyResult.isSupported ? ((Boolean)patchProxyResult.result).booleanValue() : ((Boolean)lazyValue$delegate.getValue()).booleanValue();
  }
  
  @Metadata
  public static final class Factory extends Lambda<Boolean> implements Function0<Boolean> {
    public static final Factory INSTANCE = new Factory();
    
    public Factory() {
      super(0);
    }
    
    @Override
    public Boolean invoke() {
      // The unqualified call resolves to Factory's own instance isEnabled, not the outer static
      // one, so there is no recursion back into the lazy holder.
      return isEnabled();
    }
    
    public final boolean isEnabled() {
      return true;
    }
  }
}
