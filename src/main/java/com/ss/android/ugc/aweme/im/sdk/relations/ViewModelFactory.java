/*
 * Builds a new RelationDataLoader each time it is invoked, exposed as a typed no-argument function
 * through INSTANCE.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class ViewModelFactory extends Lambda<RelationDataLoader>
  implements Function0<RelationDataLoader>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final ViewModelFactory INSTANCE = new ViewModelFactory();
  
  public ViewModelFactory()
  {
    super(0);
  }
  
  @Override
  public final RelationDataLoader invoke()
  {
    // A supported PatchProxy result is returned instead of constructing a loader.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26390);
    if (result.isSupported) {
      return (RelationDataLoader) result.result;
    }
    // Nothing is cached, so each call gives a separate loader.
    return new RelationDataLoader();
  }
}
