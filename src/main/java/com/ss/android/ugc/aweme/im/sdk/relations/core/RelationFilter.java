/*
 * Session predicate given to the recent source. Each call builds a new CompositeSessionFilter from
 * the held RelationViewState and returns its accept result. Unlike the contact filters, it passes
 * the item through without casting it.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.filter.CompositeSessionFilter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class RelationFilter extends Lambda implements Function1 {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final RelationViewState state;

   @Override
   public Object invoke(Object item) {
      return this.accept(item);
   }

   public final boolean accept(Object item) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{item}, this, changeQuickRedirect, false, 26715);
      // A supported proxy result is returned instead of the filter's answer.
      return result.isSupported ? (Boolean) result.result : CompositeSessionFilter.factory.create(this.state).accept(item);
   }

   public RelationFilter(RelationViewState state) {
      super(1);
      this.state = state;
   }
}
