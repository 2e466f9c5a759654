/*
 * Predicate for recommended fans. It accepts a FansUser whose uid is non-null and whose secUid is
 * either null or non-empty, and it rejects a null uid or an empty secUid. For example, uid set
 * with secUid null passes, while uid set with secUid of length 0 fails. The untyped invoke casts
 * to FansUser.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.group.fansgroup.model.FansUser;

import kotlin.Metadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class NonEmptyMemberFilter extends Lambda implements Function1 {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final NonEmptyMemberFilter INSTANCE = new NonEmptyMemberFilter();

   @Override
   public Object invoke(Object item) {
      return this.invoke((FansUser) item);
   }

   public final boolean invoke(FansUser user) {
      PatchProxyResult result = PatchProxy.proxy(new Object[]{user}, this, changeQuickRedirect, false, 26717);
      if (result.isSupported) {
         return (Boolean) result.result;
      } else if (user.uid != null) {
         CharSequence secUid = user.secUid;
         // Only an empty secUid rejects here, and a missing secUid still passes.
         if (secUid == null || secUid.length() != 0) {
            return true;
         }

         return false;
      } else {
         return false;
      }
   }

   public NonEmptyMemberFilter() {
      super(1);
   }
}
