/*
 * Lazy initializer for the section-label list in ContactRelationLoader. Each invoke returns a
 * fresh empty ArrayList, and the lazy delegate calls it once and then keeps that list for later
 * use.
 */
package com.ss.android.ugc.aweme.im.sdk.relations.core;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class StringListFactory extends Lambda<List<String>> implements Function0<List<String>> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final StringListFactory INSTANCE = new StringListFactory();

   @Override
   public final List<String> invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 26714);
      // A supported proxy result replaces the new list.
      return result.isSupported ? (List) result.result : (List) (new ArrayList());
   }

   public StringListFactory() {
      super(0);
   }
}
