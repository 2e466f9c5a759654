/*
 * Resolves one integer state, computed once through lazyState, and classifies it against four
 * state codes. getState tries PatchProxy first and then reads the Lazy. Each predicate has its own
 * proxy check and calls getState once per comparison. The codes are mutable statics read at each
 * call, so reassigning one changes the predicates' answers.
 */
package com.ss.android.ugc.aweme.im.sdk.abtest;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ImStateCodes {

  public static ChangeQuickRedirect changeQuickRedirect;

  /**
   * The four codes start as 1 to 4 but are not final. The predicates compare against their current
   * values each time, while the resolved state itself stays cached.
   */
  @com.bytedance.ies.abmock.a.a_2
  public static int firstState = 1;

  @com.bytedance.ies.abmock.a.a_2
  public static int secondState = 2;

  @com.bytedance.ies.abmock.a.a_2
  public static int thirdState = 3;

  @com.bytedance.ies.abmock.a.a_2
  public static int fourthState = 4;

  public static final ImStateCodes instance = new ImStateCodes();

  /**
   * For example, a resolved state of 4 gives true, and 1, 2 or 3 gives false.
   */
  public final boolean isFourthState() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10248);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return getState() == fourthState;
  }

  /**
   * For example, a state of 2 or 3 gives true. getState can be called twice here, but the Lazy
   * makes both calls agree unless the proxy answers differently.
   */
  public final boolean isSecondOrThirdState() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10247);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return getState() == secondState || getState() == thirdState;
  }

  /**
   * For example, a state of 3 gives false and 1, 2 or 4 gives true, so this predicate and
   * isSecondOrThirdState overlap only on the second code.
   */
  public final boolean isFirstSecondOrFourthState() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10250);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    return getState() == firstState || getState() == secondState || getState() == fourthState;
  }

  /**
   * The first read runs ImStateCodesInitializer, and later reads reuse that integer through the
   * synchronized Lazy.
   */
  public final int getState() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10246);
    if (result.isSupported) {
      return (Integer) result.result;
    }
    return ((Number) lazyState.getValue()).intValue();
  }

  /**
   * The Lazy has no fallback, so a failed first computation is retried on the next call to
   * getState.
   */
  public static final Lazy<Integer> lazyState = LazyKt.lazy(ImStateCodesInitializer.INSTANCE);
}
