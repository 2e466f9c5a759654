/*
 * A zero-argument function that returns the fragment passed to its constructor. The member view
 * holder wraps it in a lazy, so the fragment is first read on first access.
 */
package com.ss.android.ugc.aweme.im.sdk.group.viewholder;

import androidx.fragment.app.Fragment;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

@Metadata
public final class FragmentLazyInitializer
 extends Lambda implements Function0 {
   public final Fragment fragment;
   public final Fragment getFragment() {
      return this.fragment;
   }
   @Override
   public Object invoke() {
      return this.getFragment();
   }

   public FragmentLazyInitializer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }
}
