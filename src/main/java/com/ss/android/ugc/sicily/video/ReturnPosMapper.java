/*
 * Stateless RxJava mapper, shared through INSTANCE, that reduces an (item id, position) pair to
 * its position.
 */
package com.ss.android.ugc.sicily.video;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import io.reactivex.functions.Function;

import kotlin.Metadata;
import kotlin.Pair;

@Metadata
public final class ReturnPosMapper<T, R> implements Function {
  public static ChangeQuickRedirect changeQuickRedirect;

  public static final ReturnPosMapper INSTANCE = new ReturnPosMapper();

  @Override
  public Object apply(Object o) {
    // Raw Function type: the Pair cast is checked only at runtime, so other inputs throw
    // ClassCastException.
    return extractPos((Pair)o);
  }

  public final Integer extractPos(Pair<String, Integer> pair) {
    PatchProxyResult result = PatchProxy.proxy(new Object[] { pair }, this, changeQuickRedirect, false, 68218);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    // Returns the position half of the pair.
    return pair.getSecond();
  }
}
