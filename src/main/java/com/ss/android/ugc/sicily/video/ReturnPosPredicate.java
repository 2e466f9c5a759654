/*
 * RxJava filter that keeps only (item id, position) pairs whose id equals the id given at
 * construction.
 */
package com.ss.android.ugc.sicily.video;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class ReturnPosPredicate<T> implements Predicate {
  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * Compared with Intrinsics.areEqual, so a null id matches pairs whose first element is also
   * null.
   */
  public final String videoId;

  @Override
  public boolean test(Object o) {
    // Raw Predicate type: non-Pair values fail this cast at runtime with ClassCastException.
    return matches((Pair)o);
  }

  public final boolean matches(Pair<String, Integer> pair) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { pair }, this, changeQuickRedirect, false, 68217);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return Intrinsics.areEqual(pair.getFirst(), videoId);
  }

  public ReturnPosPredicate(String str) {
    videoId = str;
  }
}
