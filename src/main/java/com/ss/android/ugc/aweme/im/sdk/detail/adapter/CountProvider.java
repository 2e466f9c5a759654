/*
 * A zero-argument function that returns the member count it was built with, which may be null;
 * GroupAddTipViewHolder wraps it in a lazy delegate.
 */
package com.ss.android.ugc.aweme.im.sdk.detail.adapter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CountProvider extends Lambda implements Function0 {
   public final Integer memberCount;

   public final Integer getCount() {
      return this.memberCount;
   }

   @Override
   public Object invoke() {
      return this.getCount();
   }

   public CountProvider(Integer memberCount) {
      super(0);
      this.memberCount = memberCount;
   }
}
