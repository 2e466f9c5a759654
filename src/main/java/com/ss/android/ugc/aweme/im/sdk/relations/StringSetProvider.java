/*
 * Supplies a new, empty, mutable set of strings each time it is invoked. Being a LinkedHashSet, it
 * keeps insertion order and drops duplicates.
 */
package com.ss.android.ugc.aweme.im.sdk.relations;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class StringSetProvider
  extends Lambda<Set<String>>
  implements Function0<Set<String>>
{
  public static ChangeQuickRedirect changeQuickRedirect;
  public static final StringSetProvider INSTANCE = new StringSetProvider();
  
  @Override
  public final Set<String> invoke()
  {
    // A supported PatchProxy result is returned instead of a fresh set.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26379);
    if (result.isSupported) {
      return (Set) result.result;
    }
    // Each call returns a distinct set, so callers never share state through it.
    return new LinkedHashSet<>();
  }
  
  public StringSetProvider()
  {
    super(0);
  }
}
