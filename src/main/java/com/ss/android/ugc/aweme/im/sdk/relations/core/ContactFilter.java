package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.relations.core.filter.ContactCheckFilter;
import com.ss.android.ugc.aweme.im.sdk.relations.core.state.RelationViewState;

import com.ss.android.ugc.aweme.im.service.model.IMContact;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Contact predicate given to the recent source. Each call builds a ContactCheckFilter from the held
 * state. The untyped invoke casts to IMContact, so any other item fails the cast.
 */
@Metadata
public final class ContactFilter extends Lambda implements Function1 {
   public static ChangeQuickRedirect changeQuickRedirect;
   public final RelationViewState state;

   @Override
   public Object invoke(Object item) {
      return this.invoke((IMContact) item);
   }

   public final boolean invoke(IMContact contact) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{contact}, this, changeQuickRedirect, false, 26716);
      return result.isSupported ? (Boolean) result.result : ContactCheckFilter.factory.create(this.state).accept(contact);
   }

   public ContactFilter(RelationViewState state) {
      super(1);
      this.state = state;
   }
}
