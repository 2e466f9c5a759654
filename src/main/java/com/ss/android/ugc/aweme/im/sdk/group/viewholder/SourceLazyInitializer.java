/*
 * Lazily supplies the member holder's entry source. If the captured fragment is a
 * GroupAdminSelectFragment, it returns that fragment's enter source. Otherwise it returns an empty
 * string. A null fragment fails the instanceof test and so also gets the empty string.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewholder;

import androidx.fragment.app.Fragment;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.group.GroupAdminSelectFragment;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class SourceLazyInitializer
 extends Lambda<String> implements Function0<String> {
   public static ChangeQuickRedirect changeQuickRedirect;

   public final Fragment fragment;

   @Override
   public final String invoke() {
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20497);
      if (result.isSupported) {
         return (String)result.result;
      } else {
         Fragment fragment = this.fragment;
         // Only this host type can yield the "source_chat_room" value that bind compares against.
         if (fragment instanceof GroupAdminSelectFragment) {
            if (fragment != null) {
               return ((GroupAdminSelectFragment)fragment).getEnterSource();
            } else {
               throw new TypeCastException("null cannot be cast to non-null type");
            }
         } else {
            return "";
         }
      }
   }

   public SourceLazyInitializer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
