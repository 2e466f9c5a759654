/*
 * Wraps ImUserUtils.getCurrentUserId in a Kotlin no-argument function, so INSTANCE can be passed
 * wherever a Function0<String> is expected.
 */
package com.ss.android.ugc.aweme.im.sdk.detail;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.ugc.aweme.im.sdk.utils.ImUserUtils;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance that returns the signed-in user's id as a String.
 */
@Metadata
public final class DescriptionStringProvider extends Lambda<String> implements Function0<String> {
   public static ChangeQuickRedirect changeQuickRedirect;
   public static final DescriptionStringProvider INSTANCE = new DescriptionStringProvider();

   public DescriptionStringProvider() {
      // The 0 passed to Lambda is the function's arity, which matches Function0.
      super(0);
   }

   @Override
   public final String invoke() {
      // If the patch proxy handles the call, its result is cast to String and returned as it is.
      PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17917);
      if(result.isSupported) {
         return (String)result.result;
      }

      // A null id, or a null toString result, falls through to the empty-string return, so the
      // unpatched path never returns null.
      CharSequence description = ImUserUtils.getCurrentUserId();
      if(description != null) {
         String text = description.toString();
         if(text != null) {
            return text;
         }
      }

      return "";
   }
}
